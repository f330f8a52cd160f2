/*
 * Turns a server jump code and an optional JSON payload into navigation to an in-app screen.
 * onCommonJump reads type, isNeedLogin and data from a JSON object, applies the login gate, and
 * passes the type as a string and data as text to jumpTo. jumpTo parses that text into a JumpBean
 * and switches on the code, copying bean fields into route extras. The shorter jumpTo overloads
 * pass null for the missing arguments, and login state is read from Constant.isLogin.
 */
package cn.com.jalmevan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.model.jump.JumpBean;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.env.Key;
import cn.com.jalmevan.utils.IServerJumpCode;
import cn.com.jalmevan.utils.JsonTypeUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AppMsgJumpUtils implements IServerJumpCode,Key {
    /**
     * One Gson instance is shared by every parseBean call.
     */
    private static Gson gson=new Gson();
 
    public static void jumpTo(Context context, String type){
        jumpTo(context,type,null);
    }
 
    public static void jumpTo(Context context, String type, String data){
        jumpTo(context,type,data,null);
    }
 
    public static void jumpTo(final Context context, String type, String data, String title){
        if(context==null||TextUtils.isEmpty(type)){
            return;
        }
        // bean is null when data is null or does not parse. In that case codes 1002, 1003, 1006,
        // 1007 and 1010 do nothing, while 1004 and 1005 still navigate because they need no
        // fields.
        JumpBean bean=parseBean(JumpBean.class,data);
        switch (type){
            //用户拍下的团购订单列表
            case "1005":
                FRouter.getInstance().build("/transaction/buyList").navigation(context);
                break;
            //推广界面
            case "1002":
                // The login redirect sits inside the bean check, so with no bean a logged-out user
                // is not sent to login either.
                if(bean!=null){
                    if(Constant.isLogin){
                        FRouter.getInstance().build("/transaction/activity").withString("key-id",bean.getActivityId())
                                .withString("key-name",bean.getTitle()).navigation(context);
                    }else{
                        // NEW_TASK|CLEAR_TASK starts login as a fresh task and drops the back
                        // stack, which also lets a non-Activity context launch it.
                        ARouter.getInstance().build("/app/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
                    }
                }
                break;
            //商品列表
            case "1003":
                if(bean!=null){
                    // A fixed 5 goes under key-int, and the sort rule goes under key-other.
                    FRouter.getInstance().build("/transaction/productList")
                            .withInt("key-int",5)
                            .withString("key-id",bean.getCategoryIds())
                            .withInt("key-other",bean.getSortRule())
                            .withString("key-name",bean.getTitle())
                            .navigation(context);
                }
                break;
            //商品收藏列表
            case "1004":
                FRouter.getInstance().build("/transaction/productCollect").navigation(context);
                break;
            //商品详情
            case "1006":
                if(bean!=null){
                    FRouter.getInstance().build("/transaction/productDetail").withLong("key-long",bean.getGoodsId()).navigation(context);
                }
                break;
            //内嵌webView
            case "1007":
                if(bean!=null){
                    if(Constant.isLogin){
                        ARouter.getInstance().build("/common/webView").withString("key-url",bean.getUrl())
                                .withString("key-title",bean.getTitle()).withInt("key-int",0).navigation(context);
                    }else{
                        ARouter.getInstance().build("/app/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
                    }
                }
                break;
            case "1010":
                if(bean!=null){
                    FRouter.getInstance().build("/article/articleDetail").withString("key-id",bean.getPostId())
                            .withInt("key-int",0).navigation(context);
                }
                break;
        }
    }
    /**
     * Any parse exception is swallowed, so malformed JSON gives the same null as missing data.
     */
    private static <T> T parseBean(Class<T> cls, String json){
        if(json!=null){
            try {
                return gson.fromJson(json,cls);
            }catch (Exception e){
            }
        }
        return null;
    }
    public static void onCommonJump(final Activity activity, final String jsonString) {
        // Returns silently for a null or finishing activity, empty text, or text JsonTypeUtils
        // does not accept as a JSON object.
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(jsonString) && JsonTypeUtils.isJsonObject(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                // A missing type gives 0, which reaches jumpTo as "0" and matches no case. A
                // missing isNeedLogin gives false, so no login check is made.
                int type = json.optInt("type");
                boolean isNeedLogin = json.optBoolean("isNeedLogin");
                JSONObject data = json.optJSONObject("data");

                    // When login is required and the user is logged out, the jump is dropped, not
                    // redirected. Example: {"type":1004,"isNeedLogin":true} opens the collection
                    // list only when logged in, and null data is passed on.
                    if (isNeedLogin) {
                        if (Constant.isLogin) {
                            jumpTo(activity, String.valueOf(type), data != null ? data.toString() : null);
                        }
                    } else {
                        jumpTo(activity, String.valueOf(type), data != null ? data.toString() : null);
                    }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
