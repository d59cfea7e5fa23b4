/*
 * Fills the @Autowired fields of IMAddCommonWordActivity from its launching Intent when ARouter
 * inject is called. It reads the isEditMode extra, using the field's current value as the default,
 * and parses the "data" extra into an AccountCommonWordsBean through ARouter's
 * SerializationService.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.alibaba.android.arouter.launcher.ARouter;

public class IMAddCommonWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject; if none is registered, the bean field is left
    // as it was.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMAddCommonWordActivity substitute = (IMAddCommonWordActivity)target;
    substitute.isEditMode = substitute.getIntent().getBooleanExtra("isEditMode", substitute.isEditMode);
    if (null != serializationService) {
      substitute.accountCommonWordBean = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<IMCommonWordEntity.AccountCommonWordsBean>(){}.getType());
    }
  }
}
