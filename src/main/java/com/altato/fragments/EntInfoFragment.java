/*
 * Shows a read-only enterprise profile passed in through the fragment arguments. onCreateView
 * takes the profile from the arguments. onActivityCreated, which runs after it, looks up the views
 * and binds the profile into them, showing "-" for each blank field.
 */
package com.altato.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AuthStatus;
import com.altato.EnterpriseProfile;
import com.altato.activity.BaseFragment;
import com.altato.lib.JobTextLayout;

/**
 * Description: 企业信息
 */
public class EntInfoFragment extends BaseFragment implements View.OnClickListener {
    private JobTextLayout companyNameView;
    private JobTextLayout shortNameView;
    private MyImageView certifiedIcon;
    private MyImageView certifyingIcon;
    private JobTextLayout industryView;
    private JobTextLayout cityView;
    private TextView descView;
    private EnterpriseProfile entInfo;

    /**
     * A null profile leaves every view as inflated. Otherwise each field is set on its own, so one
     * empty field never affects the others.
     */
    private void bindEntInfo(EnterpriseProfile ent) {
        if (ent == null)
            return;
        if (StringUtil.isNotEmpty(ent.city_name))
            cityView.setText(ent.city_name);
        else
            cityView.setText("-");

        // The industry line is the name alone or the name and description joined by a dash, e.g.
        // "Retail" with "Chain" gives "Retail-Chain". A description without a name still shows
        // "-".
        if (StringUtil.isNotEmpty(ent.industry_name)) {
            industryView.setText(ent.industry_name);
            if( StringUtil.isNotEmpty(ent.industry_desc))
                industryView.setText(String.format("%s-%s", ent.industry_name, ent.industry_desc));
        } else
            industryView.setText("-");

        if (StringUtil.isNotEmpty(ent.enterprise_name))
            companyNameView.setText(ent.enterprise_name);
        else
            companyNameView.setText("-");
        if (StringUtil.isNotEmpty(ent.ent_short_name))
            shortNameView.setText(ent.ent_short_name);
        else
            shortNameView.setText("-");
        // Both badges are hidden first so that only the status matched below turns one on. Only
        // AuthenticatedOk shows the certified badge, and every other status leaves both hidden.
        AuthStatus status = AuthStatus.valueOf(Integer.valueOf(ent.verifiy_status));
        certifiedIcon.setVisibility(View.GONE);
        certifyingIcon.setVisibility(View.GONE);
        switch (status) {
            case AuthenticatedOk: {
                certifiedIcon.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        if (StringUtil.isNotEmpty(ent.desc))
            descView.setText(ent.desc);
        else
            descView.setText("-");
    }

    private void initViews() {

        companyNameView = rootView.findViewById(R.id.txtResumeCompany);
        certifiedIcon = rootView.findViewById(R.id.img_entCertification);
        certifyingIcon = rootView.findViewById(R.id.img_entCertifing);
        shortNameView = rootView.findViewById(R.id.txtCompShortName);
        industryView = rootView.findViewById(R.id.txtIndustry);
        cityView = rootView.findViewById(R.id.txtMainCity);
        descView = rootView.findViewById(R.id.tv_company_info);
        // Binding happens here, after every view is found, because bindEntInfo writes to all of
        // them.
        this.bindEntInfo(this.entInfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ent_info, null);
        // getArguments() must be non-null here or this throws. A missing "entInfo" entry leaves
        // entInfo null, which bindEntInfo treats as nothing to show.
        Bundle bundle = this.getArguments();
        this.entInfo = (EnterpriseProfile) bundle.getSerializable("entInfo");
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void loadData() {

    }

}
