package cn.com.jalmevan.common.base;

import cn.com.jalmevan.rx.BaseRxFragment;


/**
 * A main-screen tab. Hidden tabs stay resumed, so the main screen reports switches through
 * onChangeResume and onChangePause.
 */
public abstract class BaseTabFragment extends BaseRxFragment {

    /**
     * Empty by default; override to act when this tab is shown or hidden.
     */
    public void onChangeResume() {
    }

    public void onChangePause() {
    }
}
