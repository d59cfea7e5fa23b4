/*
 * A three-tab header where each tab is a layout holding a text and an underline view. A tap
 * highlights its tab through setSel, then passes the matching EmployerTab to the registered
 * Callback. The host can also select a tab with setSel or rename one with setTitle. All tabs start
 * unselected.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.EmployerTab;
import com.altato.Callback;

/** 雇主信息页顶部 */
@SuppressLint("Recycle")
public class LibEmployerInfoTop extends LinearLayout implements View.OnClickListener {
    Context context;

    public LibEmployerInfoTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LibEmployerInfoTop(Context context) {
        super(context);
        init(context);
    }

    LinearLayout homepageLayout;
    LinearLayout entJobLayout;
    LinearLayout caseLayout;

    TextView homepageText;
    TextView entJobText;
    TextView caseText;
    View homepageLine;
    View entJobLine;
    View caseLine;

    /**
     * Text colour of the selected tab; the other tabs use normalColor.
     */
    int selectedColor = Color.parseColor("#19C7EA");
    int normalColor = Color.parseColor("#95a1ab");

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(this.context).inflate(R.layout.lib_employer_info_top, this);
        // In the layout editor setup stops after inflation, so the child fields stay null and no
        // click listeners are attached.
        if (isInEditMode()) return;
        homepageLayout = findViewById(R.id.ll_homepage);
        entJobLayout = findViewById(R.id.ll_entJob);
        caseLayout = findViewById(R.id.ll_case);

        homepageLayout.setOnClickListener(this);
        entJobLayout.setOnClickListener(this);
        caseLayout.setOnClickListener(this);

        homepageText = findViewById(R.id.tv_homepage);
        entJobText = findViewById(R.id.tv_entJob);
        caseText = findViewById(R.id.tv_case);

        homepageLine = findViewById(R.id.view1);
        entJobLine = findViewById(R.id.view2);
        caseLine = findViewById(R.id.view3);

        resetSelection();
    }

    /**
     * Sets all three tabs back to unselected: underline gone and normal colour. setSel calls it
     * first so that at most one tab shows as selected.
     */
    private void resetSelection() {
        homepageLine.setVisibility(GONE);
        entJobLine.setVisibility(GONE);
        caseLine.setVisibility(GONE);

        homepageText.setTextColor(normalColor);
        entJobText.setTextColor(normalColor);
        caseText.setTextColor(normalColor);
    }

    @Override
    public void onClick(View view) {
        // Without a listener a tap does nothing, not even the highlight.
        if (topBtnListener == null) return;
        int id = view.getId();
        if (id == R.id.ll_case) {
            setSel(EmployerTab.SuccCase);
            topBtnListener.callback(EmployerTab.SuccCase);
        } else if (id == R.id.ll_entJob) {
            setSel(EmployerTab.JObList);
            topBtnListener.callback(EmployerTab.JObList);
        } else if (id == R.id.ll_homepage) {
            setSel(EmployerTab.HomePage);
            topBtnListener.callback(EmployerTab.HomePage);
        }
    }

    /**
     * Any other value, including null, leaves every tab unselected.
     */
    public void setSel(EmployerTab item) {
        resetSelection();
        if (EmployerTab.HomePage == item) {
            homepageText.setTextColor(selectedColor);
            homepageLine.setVisibility(VISIBLE);
        } else if (EmployerTab.JObList == item) {
            entJobText.setTextColor(selectedColor);
            entJobLine.setVisibility(VISIBLE);
        } else if (EmployerTab.SuccCase == item) {
            caseText.setTextColor(selectedColor);
            caseLine.setVisibility(VISIBLE);
        }
    }

    public void setTitle(EmployerTab item, String str) {

        // Titles that StringUtil.isEmpty treats as empty are ignored, so the current text stays.
        if (StringUtil.isEmpty(str)) return;
        if (EmployerTab.HomePage == item) {
            homepageText.setText(str);
        } else if (EmployerTab.JObList == item) {
            entJobText.setText(str);
        } else if (EmployerTab.SuccCase == item) {
            caseText.setText(str);
        }
    }

    private Callback topBtnListener;

    /**
     * The callback receives the EmployerTab value of the tapped tab.
     */
    public void setTopBtnClick(Callback topBtnListener) {
        this.topBtnListener = topBtnListener;
    }
}
