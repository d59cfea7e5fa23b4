/*
 * Fills an IMJobElectActivity's routed fields from its launching Intent. accountId comes from the
 * "accountId" string extra and keeps its current value when there are no extras or no such key.
 * jobList is parsed from the "data" string extra, but only when a SerializationService is
 * registered.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntPushParttimeJobCardEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class IMJobElectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMJobElectActivity substitute = (IMJobElectActivity)target;
    substitute.accountId = substitute.getIntent().getExtras() == null ? substitute.accountId : substitute.getIntent().getExtras().getString("accountId", substitute.accountId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic element type, so the parser builds
      // JobListBean elements.
      substitute.jobList = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<List<IMEntPushParttimeJobCardEntity.JobListBean>>(){}.getType());
    }
  }
}
