package cn.com.jalmevan.net.request;

import cn.com.jalmevan.mvp.IBaseView;
import cn.com.jalmevan.net.ResultMessage;

/**
 * A request made for a view: a failure is shown to the user on that view.
 */
public class BaseTagRequestLisenter<T> extends RequestListner<T> {
    private final IBaseView view;

    public BaseTagRequestLisenter(IBaseView view, Class<T> clazz) {
        // The tag is the view's class name, so every request from views of one class shares a tag.
        super(view.getClass().getName(), clazz);
        this.view = view;
    }

    @Override
    public void onEnd(ResultMessage resultMessage) {
        // Only failures reach the user; success shows nothing here.
        if (!resultMessage.isSuccess()) {
            view.toast(resultMessage.getMessage());
        }
    }
}
