package cn.com.jalmevan.transaction;

import cn.com.jalmevan.common.base.BaseTabFragment;

/**
 * A main-screen tab whose requests end with its lifecycle (BaseTabFragment's bindToLifecycle).
 */
public abstract class BaseTabRxFragment extends BaseTabFragment {
}
