/*
 * Screen for adding or editing one common phrase. initView first has ARouter inject the mode flag
 * and, in edit mode, the existing bean; it then picks the title and prefills the text.
 * SubmitPresenter sends the trimmed text, and onSubmitSuccess sets RESULT_OK, posts a list refresh
 * event and closes the screen. The back bar's end text always tries to save. The back button
 * either asks before leaving, saves, or just closes, depending on the mode and the textChanged
 * flag.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMCommonWordListRefreshEvent;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.altato.AddCommonWordView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.SubmitPresenter;
import com.ralvonia.utillibrary.EventBusHelper;

/**
 * 添加常用语
 */
@Route( path = "/IM/IMAddCommonWordActivity")
public class IMAddCommonWordActivity extends BaseMvpActivity<SubmitPresenter> implements AddCommonWordView {

    /**
     * Filled from the isEditMode extra; false means add mode, and isAddMode returns its negation.
     */
    @Autowired
    boolean isEditMode = false;        //是否编辑模式

    /**
     * Read only in edit mode, for its id on submit and its text for the prefill; add mode never
     * touches it.
     */
    @Autowired( name = "data")
    IMCommonWordEntity.AccountCommonWordsBean accountCommonWordBean;

    @BindView(R2.id.app_back_bar)
    AppBackBar appBackBar;
    @BindView(R2.id.edit_common_word)
    EditText editCommonWord;
    @BindView(R2.id.tv_already_input_num)
    TextView tvAlreadyInputNum;

    /**
     * Set by every text change, including the prefill in initView, which is why initView resets it
     * right after calling setText.
     */
    private boolean textChanged = false;//用于判读常用语是否真的编辑过

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_add_common_word;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Counts trimmed characters, so the text "  ab " shows 2.
     */
    @OnTextChanged(R2.id.edit_common_word)
    void onTextChanged(CharSequence text) {
        textChanged = true;
        tvAlreadyInputNum.setText(String.valueOf(text.toString().trim().length()));
    }

    @Override
    public void initEvent() {
        super.initEvent();
        appBackBar.setOnBackClickListener(new AppBackBar.OnBackClickListener() {
            @Override
            public void onClick() {
                // A confirm dialog appears in add mode when the field is empty, or in edit mode
                // after any edit. Otherwise add mode tries to save and edit mode closes at once.
                boolean contentNotSaved = isAddMode() && TextUtils.isEmpty(editCommonWord.getText());   //新增模式下常用语为空
                contentNotSaved |= isEditMode() && textChanged;
                if (contentNotSaved) {
                    CommonDialog dialog = CommonDialog.newInstance("内容尚未保存，确定放弃？", "取消", "确定");
                    dialog.setOnDialogButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onEndBtnDefaultConfirmClick(CommonDialog commonDialog) {
                            IMAddCommonWordActivity.this.finish();
                        }

                        @Override
                        public void onStartBtnDefaultCancelClick(CommonDialog commonDialog) {
                            commonDialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(),"saveDialog");
                } else {
                    if (isAddMode()) {
                        saveCommonWord();
                    }
                    if (isEditMode()) {
                        finish();
                    }
                }
            }
        });
        appBackBar.setOnBarEndTextClickListener(new AppBackBar.OnBackClickListener() {
            @Override
            public void onClick() {
                saveCommonWord();
            }
        });
    }

    /**
     * Empty or whitespace-only text is rejected with a toast before any request. Add mode sends
     * status 1 with id -1; edit mode sends status 2 with the bean's id.
     */
    private void saveCommonWord() {
        String commonWord = editCommonWord.getText().toString().trim();
        if (TextUtils.isEmpty(commonWord)) {
            ToastUtil.showToast("常用语不能为空");
            return;
        }
        int accountCommonWordId = -1;     //只有编辑模式，才需要为常用语的Id赋值
        int resultStatus = 1;
        if (isAddMode()) {
            resultStatus = 1;
        }
        if (isEditMode()) {
            resultStatus = 2;
            accountCommonWordId = accountCommonWordBean.getId();
        }
        presenter.submit(this,resultStatus,accountCommonWordId,commonWord);
    }

    @Override
    public void initView() {
        super.initView();
        // Injection must come before the mode checks below, since the title and the prefill depend
        // on isEditMode and the bean.
        ARouter.getInstance().inject(this);
        presenter = new SubmitPresenter(this);
        if (isAddMode()) {
            appBackBar.setTitle("添加常用语");
        }
        if (isEditMode()) {
            appBackBar.setTitle("编辑常用语");
            editCommonWord.setText(accountCommonWordBean.getCommonWords());
            textChanged = false;
        }
    }

    @Override
    public void onSubmitSuccess() {
        // RESULT_OK informs a caller that started this screen for a result, and the event lets
        // common-phrase lists reload.
        setResult(RESULT_OK);
        EventBusHelper.getInstance().post(new IMCommonWordListRefreshEvent());
        finish();
    }

    public boolean isAddMode() {
        return !isEditMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }
}
