/*
 * Copies the "sessionId" string extra from the launching Intent into IMMoreActivity.sessionId. The
 * current value is kept when there are no extras or no such key.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IMMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMMoreActivity substitute = (IMMoreActivity)target;
    substitute.sessionId = substitute.getIntent().getExtras() == null ? substitute.sessionId : substitute.getIntent().getExtras().getString("sessionId", substitute.sessionId);
  }
}
