/*
 * Shows a footer of licensing links built from the current user's ICP configuration in
 * GlobalState. Every constructor ends in the four-argument one, which reads the text color,
 * inflates the binding and calls initView. initView uses SpanUtils to fill two text views: the
 * first gets license-image links and an optional report-phone link that opens a dialog, and the
 * second gets the filing number and ICP business license, each linked to a web page. The image
 * links open LifePhotosBrowseActivity in browse-only mode with a single photo.
 */
package com.altato.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.ixnotro.jkzhaopin.R
import com.ixnotro.jkzhaopin.databinding.ViewIcpBinding
import com.altato.AppUtils
import com.altato.GlobalState
import com.altato.LifePhoto
import com.altato.dialog.EntCallListDialog
import com.altato.user.activity.LifePhotosBrowseActivity

class IcpView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    var textColor = Color.WHITE

    /**
     * The delegated chain has already built the spans in white, so the color is set afterwards and
     * the spans are built again.
     */
    constructor(context: Context, textColor: Int) : this(context, null) {
        this.textColor = textColor
        // Rebuild the spans so the given color is applied
        initView(context)
    }

    /**
     * Assigned in the four-argument constructor before initView runs; every constructor passes
     * through there first.
     */
    private lateinit var mBinding: ViewIcpBinding

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IcpView)
        // Index 0 is the first attribute of the IcpView styleable; white is used when it is absent
        // or attrs is null.
        textColor = typedArray.getColor(0, Color.WHITE)
        typedArray.recycle()
        mBinding = ViewIcpBinding.inflate(LayoutInflater.from(context), this, true)
        initView(context)
    }

    private fun initView(context: Context) {

        // A transparent highlight keeps a tapped click span from showing a colored background.
        mBinding.tvBusinessInformation.highlightColor = Color.TRANSPARENT
        mBinding.tvIcp.highlightColor = Color.TRANSPARENT

        val globalConfigInfo = GlobalState.currentUserInfo
        // Without a config, both text views keep their inflated content.
        if (globalConfigInfo == null || globalConfigInfo.icpConfig == null) {
            return;
        }

        val icpConfig = GlobalState.currentUserInfo.icpConfig

        var utils = SpanUtils.with(mBinding.tvBusinessInformation)
            .append("人力资源服务许可证")
            .setClickSpan(this.textColor, false, {
                // Wraps one license image in a single-item list so the browser opens it at index
                // 0.
                val imgs = ArrayList<LifePhoto>()
                val lifePhoto = LifePhoto(0, false)
                lifePhoto.life_photo = icpConfig.humanResourcesLicense
                imgs.add(lifePhoto)
                val intent = Intent(context, LifePhotosBrowseActivity::class.java)
                intent.putExtra("imgs", imgs)
                intent.putExtra("index", 0)
                intent.putExtra("isBrowseOnly", true)
                context.startActivity(intent)
            })

        .append(" | ")
        .setClickSpan(this.textColor, false, {

        })

            .append("营业执照")
            .setClickSpan(this.textColor, false, {


                val imgs = ArrayList<LifePhoto>()
                val lifePhoto = LifePhoto(0, false)
                lifePhoto.life_photo = icpConfig.businessLicense
                imgs.add(lifePhoto)
                val intent = Intent(context, LifePhotosBrowseActivity::class.java)
                intent.putExtra("imgs", imgs)
                intent.putExtra("index", 0)
                intent.putExtra("isBrowseOnly", true)
                context.startActivity(intent)
            })

        // True only when telList is non-null and has at least one entry.
        if (icpConfig.telList?.isEmpty() == false) {
            // Separators get a no-op click span so they take the same color as the links.
            utils.append(" | ")
                .setClickSpan(this.textColor, false, {})
                .append("举报监督电话")
                .setClickSpan(this.textColor, false, {
                    EntCallListDialog.showDialog(
                        this.context,
                        icpConfig.telList
                    )
                })
        }

        utils.create()

        utils = SpanUtils.with(mBinding.tvIcp)
        if (icpConfig.icpFilingNumber !== null && icpConfig.icpFilingNumber!!.isNotEmpty()) {
            utils.append(icpConfig.icpFilingNumber)
                .setClickSpan(this.textColor, false, {
                    AppUtils.openWebPage(context, icpConfig.filingUrl)
                })
        }

        if (icpConfig.icpBusinessLicense !== null && icpConfig.icpBusinessLicense?.isNotEmpty() == true) {
            // The separator appears only when a filing number precedes it, giving "number |
            // ICP经营许可证：…".
            if (icpConfig.icpFilingNumber !== null && icpConfig.icpFilingNumber!!.isNotEmpty()) {
                utils.append(" | ")
                    .setClickSpan(
                        this.textColor, false, {})
            }
            utils.append("ICP经营许可证：" + icpConfig.icpBusinessLicense)
                .setClickSpan(this.textColor, false, {
                    AppUtils.openWebPage(context, icpConfig.licenseUrl)
                })
                .create()
        }
        // tvIcp is rebuilt only if the filing number or the business license is non-empty, so
        // empty values leave its text unchanged.
        if (icpConfig.icpFilingNumber != null && icpConfig.icpFilingNumber?.isNotEmpty() == true
            || (icpConfig.icpBusinessLicense?.isNotEmpty() == true)
        ) {
            utils.create()
        }

    }
}
