/*
 * Renders a row of four tabs (personnel, attendance, wage, send-bill) and keeps at most one of
 * them highlighted. setSel first resets every tab to gray text with its underline hidden, then
 * turns the chosen MgrTab's text white and shows its underline. A tap on a tab frame goes through
 * onClick, which highlights that tab and then passes the matching MgrTab to the callback
 * registered with setTopBtnClick. setIsBDJob makes the wage and send-bill tabs share one slot,
 * showing one and hiding the other. The view fields are looked up only in init outside edit mode,
 * so the other methods depend on that having run.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.MgrTab;

public class UserMgrTabTop extends LinearLayout implements View.OnClickListener{

    /**
     * Each tab has a frame, a label and an underline, listed in the same order across these three
     * lines.
     */
    FrameLayout personnelTab, attendanceTab, wageTab, sendBillTab;
    TextView personnelText, attendanceText, wageText, sendBillText;
    View personnelLine, attendanceLine, wageLine, sendBillLine;

    private Callback callback;

    /**
     * Gray that clearSelection puts on every label; the selected label gets R.color.white instead.
     */
    int unselectedColor = Color.parseColor("#838383");
    private boolean bdJob = false;



    public UserMgrTabTop(Context context) {
        super(context);
        init(context);
    }

    public UserMgrTabTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Puts all four tabs in the unselected look; setSel depends on this so the previously
     * highlighted tab doesn't stay lit.
     */
    private void clearSelection()
    {
        personnelLine.setVisibility(View.GONE);
        attendanceLine.setVisibility(View.GONE);
        wageLine.setVisibility(View.GONE);
        sendBillLine.setVisibility(View.GONE);

        personnelText.setTextColor(unselectedColor);
        attendanceText.setTextColor(unselectedColor);
        wageText.setTextColor(unselectedColor);
        sendBillText.setTextColor(unselectedColor);
    }

    public void init(Context context)
    {

        LayoutInflater.from(context).inflate(R.layout.user_mgr_tab_top_layout, this);

        // In the layout preview nothing past the inflate runs, so no fields are bound and the
        // other methods can't be used there.
        if(isInEditMode())
            return;

        personnelTab = findViewById(R.id.fl_personnel);
        attendanceTab = (FrameLayout) findViewById(R.id.fl_work_attendance);
        wageTab = (FrameLayout) findViewById(R.id.fl_wage);
        sendBillTab = (FrameLayout) findViewById(R.id.fl_sendbill);

        sendBillTab.setOnClickListener(this);

        personnelTab.setOnClickListener(this);
        attendanceTab.setOnClickListener(this);
        wageTab.setOnClickListener(this);

        personnelText = findViewById(R.id.txt_personnel);
        attendanceText = (TextView) findViewById(R.id.txt_work_attendance);
        wageText = (TextView) findViewById(R.id.txt_wage);
        sendBillText = (TextView) findViewById(R.id.txt_sendbill);

        personnelLine = findViewById(R.id.view_personnel);
        attendanceLine = findViewById(R.id.view_work_attendance);
        wageLine = findViewById(R.id.view_wage);
        sendBillLine = findViewById(R.id.view_sendbill);

        // No tab starts highlighted; a caller chooses one with setSel.
        clearSelection();
    }

    /**
     * Tabs are compared by identity; a value outside the four handled tabs leaves every tab
     * unselected, because the reset runs first.
     */
    public void setSel(MgrTab tab) {

        clearSelection();
        if (MgrTab.Personnel == tab) {
            personnelText.setTextColor(getResources().getColor(R.color.white));
            personnelLine.setVisibility(View.VISIBLE);
        } else if (MgrTab.WorkAttendance == tab) {
            attendanceText.setTextColor(getResources().getColor(R.color.white));
            attendanceLine.setVisibility(View.VISIBLE);
        } else if (MgrTab.Wage == tab) {
            wageText.setTextColor(getResources().getColor(R.color.white));
            wageLine.setVisibility(View.VISIBLE);
        }else if (MgrTab.CDSendBill == tab) {
            sendBillText.setTextColor(getResources().getColor(R.color.white));
            sendBillLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty title is ignored, so the label from the layout stays; an unmatched tab changes
     * nothing.
     */
    public void setTitle(MgrTab item, String title) {

        if (StringUtil.isEmpty(title))
            return;

        if (MgrTab.Personnel == item)
            personnelText.setText(title);
        else if (MgrTab.WorkAttendance == item)
            attendanceText.setText(title);
        else if (MgrTab.Wage == item)
            wageText.setText(title);
        else if (MgrTab.CDSendBill == item)
            sendBillText.setText(title);
    }

    public void setTopBtnClick(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // Without a registered callback the tap is dropped entirely, so the highlight doesn't move
        // either.
        if(null == callback)
            return;

        switch (v.getId())
        {
            case R.id.fl_personnel:
                MgrTab tab = MgrTab.Personnel;
                // The highlight is drawn before the callback runs, so the callback already sees
                // the new selection on screen.
                setSel(tab);
                callback.callback(tab);
                break;
            case R.id.fl_work_attendance:
                tab = MgrTab.WorkAttendance;
                setSel(tab);
                callback.callback(tab);
                break;
            case R.id.fl_wage:
                tab = MgrTab.Wage;
                setSel(tab);
                callback.callback(tab);
                break;
            case R.id.fl_sendbill:
                tab = MgrTab.CDSendBill;
                setSel(tab);
                callback.callback(tab);
                break;
        }
    }

    /**
     * True shows send-bill and hides wage, false does the reverse. It uses the tab frames, so it
     * only works after init has bound them outside edit mode.
     */
    public void setIsBDJob(boolean is)
    {
        bdJob = is;

        if(is)
        {
            wageTab.setVisibility(GONE);
            sendBillTab.setVisibility(VISIBLE);
        }
        else
        {
            wageTab.setVisibility(VISIBLE);
            sendBillTab.setVisibility(GONE);
        }
    }
}
