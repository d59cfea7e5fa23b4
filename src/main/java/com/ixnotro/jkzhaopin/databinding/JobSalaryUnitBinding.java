/*
 * Binds three salary TextViews from job_salary_unit, whose content is inflated straight into a
 * caller-supplied parent. Unlike the other bindings, there is no parentless inflate and no attach
 * flag. The parent becomes the binding's root, and bind searches it for the three ids in order.
 * bind throws a NullPointerException naming the first id that is absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class JobSalaryUnitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtJobSalaryMoney;

  @NonNull
  public final TextView txtJobSalaryMoneyRmb;

  @NonNull
  public final TextView txtJobSalaryUnit;

  private JobSalaryUnitBinding(@NonNull View rootView, @NonNull TextView txtJobSalaryMoney,
      @NonNull TextView txtJobSalaryMoneyRmb, @NonNull TextView txtJobSalaryUnit) {
    this.rootView = rootView;
    this.txtJobSalaryMoney = txtJobSalaryMoney;
    this.txtJobSalaryMoneyRmb = txtJobSalaryMoneyRmb;
    this.txtJobSalaryUnit = txtJobSalaryUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSalaryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because this layout can only
    // be inflated into a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent immediately, so no separate root
    // view is kept.
    inflater.inflate(R.layout.job_salary_unit, parent);
    // Binding the parent makes lookups search its whole tree, including any children it held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static JobSalaryUnitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txtJobSalaryMoney;
      TextView txtJobSalaryMoney = rootView.findViewById(id);
      if (txtJobSalaryMoney == null) {
        break missingId;
      }

      id = R.id.txtJobSalaryMoneyRmb;
      TextView txtJobSalaryMoneyRmb = rootView.findViewById(id);
      if (txtJobSalaryMoneyRmb == null) {
        break missingId;
      }

      id = R.id.txtJobSalaryUnit;
      TextView txtJobSalaryUnit = rootView.findViewById(id);
      if (txtJobSalaryUnit == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View, including a ViewGroup with other children,
      // is accepted as the root.
      return new JobSalaryUnitBinding(rootView, txtJobSalaryMoney, txtJobSalaryMoneyRmb,
          txtJobSalaryUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
