/*
 * Shows a centered popup with up to three telephone entries, each with a unit name, a number and a
 * dial button. The binding is inflated when the dialog is constructed. addInnerContent attaches
 * its root to the popup container, and onCreate fills the rows and wires the buttons. showDialog
 * builds the dialog and shows it through XPopup.
 */
package com.altato.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.altato.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.ixnotro.jkzhaopin.databinding.DialogEntCallListBinding
import com.altato.user.entity.AppConfig

class EntCallListDialog(context: Context,
                        private val mCallList: List<AppConfig.IcpConfig.TelItem>) :
    CenterPopupView(context) {
    /**
     * Inflated with no parent and without attaching, so that addInnerContent can add the root to
     * the popup container itself.
     */
    private val mBinding = DialogEntCallListBinding.inflate(
        LayoutInflater.from(context), null, false
    )

    override fun addInnerContent() {
        contentView = mBinding.root
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = contentView as LinearLayout
        centerPopupContainer.addView(layout)
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.flClose.setOnClickListener {
            dismiss()
        }

        // All three rows are hidden first, so only rows with a matching entry appear. For example,
        // a two-item list shows rows 1 and 2 and leaves row 3 gone.
        mBinding.rlCall1.visibility = View.GONE
        mBinding.rlCall2.visibility = View.GONE
        mBinding.rlCall3.visibility = View.GONE

        // Only the first three entries are shown, and any further entries are ignored.
        if (mCallList.isNotEmpty()) {
            mBinding.tvCallTitle1.text = mCallList[0].unitName
            mBinding.tvCallText1.text = mCallList[0].telephone
            mBinding.rlCall1.visibility = View.VISIBLE
        }
        if (mCallList.size > 1) {
            mBinding.tvCallTitle2.text = mCallList[1].unitName
            mBinding.tvCallText2.text = mCallList[1].telephone
            mBinding.rlCall2.visibility = View.VISIBLE
        }
        if (mCallList.size > 2) {
            mBinding.tvCallTitle3.text = mCallList[2].unitName
            mBinding.tvCallText3.text = mCallList[2].telephone
            mBinding.rlCall3.visibility = View.VISIBLE
        }

        // Each listener reads its entry by a fixed index when it is clicked, not when the dialog
        // is built.
        mBinding.tvCall1.setOnClickListener {
            AppUtils.dialPhone(context, mCallList[0].telephone)
        }
        mBinding.tvCall2.setOnClickListener {
            AppUtils.dialPhone(context, mCallList[1].telephone)
        }
        mBinding.tvCall3.setOnClickListener {
            AppUtils.dialPhone(context, mCallList[2].telephone)
        }
    }

    companion object {
        /**
         * Convenience entry point: it wraps the list in a new dialog and shows it immediately.
         */
        fun showDialog(context: Context, callList: List<AppConfig.IcpConfig.TelItem>) {
            XPopup.Builder(context).asCustom(
                EntCallListDialog(context, callList)
            ).show()
        }
    }
}
