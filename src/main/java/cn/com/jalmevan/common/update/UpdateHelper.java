/*
 * Requests the update descriptor from the configured URL through the base helper's request
 * machinery and handles the Android entry of the reply. If the reported version is newer than the
 * installed one, UpdateUtil.update stores the entry and shows the dialog. After that the entry is
 * always stored again with UpdateUtil.save.
 */
package cn.com.jalmevan.common.update;

import android.content.Context;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.BaseHelper;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.request.RequestListner;

public class UpdateHelper extends BaseHelper {
    public UpdateHelper(BaseFragment baseFragment) {
        super(baseFragment);
    }


    public void loadUpdate(final Context context) {
        JavaRequestParem parem = JavaRequestParem.get(BaseUrlAddress.getUpdateUrl());

        request(parem, new RequestListner<UpdateResponseData>("updateTag",UpdateResponseData.class) {


            @Override
            public boolean onSuccess(UpdateResponseData updateResponseData) throws Exception {
                // If the body or its Android entry is missing, both the dialog and the save are
                // skipped, and the call still returns through the parent's onSuccess.
                if(updateResponseData!=null&&updateResponseData.getAndroid()!=null){
                    UpdateResponse updateResponse = updateResponseData.getAndroid();
                    if (UpdateUtil.isNewVersion(updateResponse.getUpdate_version())) {
                        UpdateUtil.update(context, updateResponse);
                    }

                    // Runs even when the version is not newer, so the stored entry always matches
                    // the latest server reply.
                    UpdateUtil.save(context, updateResponse);
                }
                return super.onSuccess(updateResponseData);
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                super.onEnd(resultMessage);


            }
        });
    }
}
