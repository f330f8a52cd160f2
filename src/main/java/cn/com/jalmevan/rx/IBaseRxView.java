package cn.com.jalmevan.rx;

import cn.com.jalmevan.mvp.IBaseView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

public interface IBaseRxView extends IBaseView, LifecycleProvider<FragmentEvent> {
}
