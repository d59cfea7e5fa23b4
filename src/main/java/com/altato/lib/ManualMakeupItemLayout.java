/*
 * A form block with a phone field, two more text fields each with a clear button, a male/female
 * toggle and a delete button. Taps go through onClick. The toggle recolours the labels and moves
 * the indicator line. Delete passes this block to a DeleteCallback so the host can remove it.
 * maskName is a static helper, unrelated to instance state.
 */
package com.altato.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.DeleteCallback;
import com.altato.Gender;
import com.altato.KeyboardUtils;

public class ManualMakeupItemLayout extends LinearLayout implements View.OnClickListener
{	
	private Context context;
	private TextView maleLabel, femaleLabel;
	private Gender gender;
	private View maleIndicator;
	private View femaleIndicator;
	private EditText telNumEdit;
	private EditText secondEdit;
	private EditText thirdEdit;	
	DeleteCallback deleteCallback;
	
	/**
	 * Prints the input to standard output. An empty string or null gives "". A single character is
	 * kept: "A" gives "（*A）". Longer input drops its first character: "abc" gives "（*bc）".
	 */
	public static String maskName(String link) {
        System.out.println(link);
        if (StringUtil.isEmpty(link)) {
            return "";
        }
        String mask = "（*%s）";
        String result = "";
        if (link.length() == 1) {
            result = String.format(mask, link);
        } else {
            link = link.substring(1, link.length());
            result = String.format(mask, link);
        }
        return result;
    }
	
	/**
	 * Any value other than Gender.boy, null included, takes the female branch, so exactly one
	 * indicator is visible afterwards.
	 */
	private void setGender(Gender _gender){
		this.gender = _gender;
		if(Gender.boy == _gender) {
			this.maleLabel.setTextColor(context.getResources().getColor(R.color.green_home));
			this.femaleLabel.setTextColor(context.getResources().getColor(R.color.text_content));
			this.maleIndicator.setVisibility(View.VISIBLE);
			this.femaleIndicator.setVisibility(View.GONE);
		}else{
			this.maleLabel.setTextColor(context.getResources().getColor(R.color.text_content));
			this.femaleLabel.setTextColor(context.getResources().getColor(R.color.green_home));
			this.maleIndicator.setVisibility(View.GONE);
			this.femaleIndicator.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Protected and without an AttributeSet, so this block is only created from code. gender stays
	 * null until a toggle is tapped.
	 */
	protected ManualMakeupItemLayout(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_manual_layout, this);
		this.maleLabel = findViewById(R.id.tv_male);
		this.femaleLabel = findViewById(R.id.tv_female);
		this.maleIndicator = findViewById(R.id.male_blue_line);
		this.femaleIndicator = findViewById(R.id.female_blue_line);
		this.telNumEdit = findViewById(R.id.edit_telNum);
		this.secondEdit = findViewById(R.id.edit_name);
		this.thirdEdit = findViewById(R.id.edit_Salary);
		findViewById(R.id.rl_telNum).setOnClickListener(this);
		findViewById(R.id.img_clear).setOnClickListener(this);
		findViewById(R.id.img_clear2).setOnClickListener(this);
		findViewById(R.id.img_clear3).setOnClickListener(this);
		findViewById(R.id.ll_female).setOnClickListener(this);
		findViewById(R.id.ll_male).setOnClickListener(this);
		findViewById(R.id.tv_delete).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		// Tapping anywhere on the phone row focuses the phone field, puts the cursor at the end
		// and opens the keyboard.
		case R.id.rl_telNum:
			this.telNumEdit.setFocusable(true);
			this.telNumEdit.requestFocus();
			this.telNumEdit.setSelection(this.telNumEdit.length());			
			KeyboardUtils.showSoftInput(this.telNumEdit, context);
			break;
		case R.id.img_clear:
			this.telNumEdit.setText("");
			break;
		case R.id.img_clear2:
			this.secondEdit.setText("");
			break;
		case R.id.img_clear3:
			this.thirdEdit.setText("");
			break;
		case R.id.ll_female:
			this.setGender(Gender.girl);
			break;
		case R.id.ll_male:
			this.setGender(Gender.boy);
			break;
		// Passes this view itself so the host can find and remove this block.
		case R.id.tv_delete:
			if(this.deleteCallback!=null) {
				this.deleteCallback.onDelete(this);
			}
			break;
		}
	}
	
	public void setObjReturnMet(DeleteCallback deleteCallback){
		this.deleteCallback = deleteCallback;
	}
}
