/*
 * A bottom-sheet dialog that walks the user through a four-level address chain (province, city,
 * district, town), loading each level from one district endpoint keyed by the parent id and
 * reporting the finished choice through OnBackCallBack. Selected ids and names live in fields
 * shared by the item click handler, the network callbacks and setHintView; nowDepth (0 to 3) says
 * which level's list the single RecyclerView shows. Picking an item clears every deeper selection
 * and cached list, then fetches the next level. The tab row built by setHintView lets the user
 * jump back to any level already loaded without refetching.
 */
package cn.com.jalmevan.common.address;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonViewHolder;
import cn.com.jalmevan.base.adapter.recyclerview.CstCommonAdapter;
import cn.com.jalmevan.commom.R;
import cn.com.jalmevan.common.model.address.AreaBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.SignNewRequestParem;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import java.util.List;

public class ChooseCityTwoDialogFragment extends DialogFragment {
    private OnBackCallBack onBackCallBack;
    private ImageView mCloseIV;
    private RecyclerView mAreaRV;
    private TextView mProvinceHintTV, mCityHintTV, mAreaHintTV, mTownHintTV;
    private List<AreaBean> provinceList, cityList, districtList, townList;
    private CstCommonAdapter<AreaBean> mAdapter;

    /**
     * An id of 0 means no choice at that level; setHintView uses this to decide how many tabs to
     * show.
     */
    private int provinceId, cityId, areaId, townId;
    private String province, city, area, town;
    /**
     * Index of the level shown in the list: 0 province, 1 city, 2 district, 3 town.
     */
    private int nowDepth = 0;
    private ReceiverAddressBean oldAddress;

    /**
     * The previous address is passed through the arguments Bundle so it survives fragment
     * re-creation; null starts a fresh choice at the province level.
     */
    public static ChooseCityTwoDialogFragment newInstance(ReceiverAddressBean oldAddress) {
        ChooseCityTwoDialogFragment fragment = new ChooseCityTwoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", oldAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnBackCallBack(OnBackCallBack onBackCallBack) {
        this.onBackCallBack = onBackCallBack;
    }

    /**
     * Receives the completed address once the user reaches a district with no children or picks a
     * town.
     */
    public interface OnBackCallBack {
        void onback(ReceiverAddressBean receiverAddressBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance, and with it the selection fields and cached lists, across
        // configuration changes.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            oldAddress = (ReceiverAddressBean) bundle.getSerializable("address");
        }
        if (oldAddress != null) {
            provinceId = oldAddress.getReceiveProvinceId();
            province = oldAddress.getReceiveProvince();

            cityId = oldAddress.getReceiveCityId();
            city = oldAddress.getReceiveCity();

            areaId = oldAddress.getReceiveAreaId();
            area = oldAddress.getReceiveArea();

            townId = oldAddress.getTownId();
            town = oldAddress.getTown();

            // A restored address opens on the deepest level it already has: the town list when a
            // town id is set, the district list when a district id is, otherwise the provinces.
            if (oldAddress.getTownId() > 0) {
                nowDepth = 3;
            } else if (oldAddress.getReceiveAreaId() > 0) {
                nowDepth = 2;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is placed at right/top here, but onStart later overrides the window to bottom
        // gravity and full width.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
        View view = inflater.inflate(R.layout.fragment_choose_address, container, false);
        mCloseIV = view.findViewById(R.id.iv_close);
        mAreaRV = view.findViewById(R.id.rv_area);
        mProvinceHintTV = view.findViewById(R.id.tv_province_hint);
        mCityHintTV = view.findViewById(R.id.tv_city_hint);
        mAreaHintTV = view.findViewById(R.id.tv_area_hint);
        mTownHintTV = view.findViewById(R.id.tv_town_hint);
        mAreaRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        view.findViewById(R.id.view_top_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCst();
            }
        });

        mCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCst();
            }
        });

        // provinceList is still null when the adapter is created; the list is filled in when the
        // province request succeeds.
        mAreaRV.setAdapter(mAdapter = new CstCommonAdapter<AreaBean>(getActivity(), provinceList) {
            @Override
            public int getLayoutIdByType(int viewType) {
                return R.layout.anlaiyewallet_item_city_name;
            }

            @Override
            public void bindData(CommonViewHolder holder, int position, final AreaBean simpleModel) {
                holder.setText(R.id.tv_name, simpleModel.getName());
                // Puts the check mark on the item matching the saved id for the current level, so
                // a restored address shows its earlier choices.
                if ((nowDepth == 0 && simpleModel.getId() == provinceId)
                        || (nowDepth == 1 && simpleModel.getId() == cityId)
                        || (nowDepth == 2 && simpleModel.getId() == areaId)) {
                    NoNullUtils.setTextViewDrawableRight(getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.app_choosed_red);
                } else {
                    NoNullUtils.removeTextViewDrawable((TextView) holder.getView(R.id.tv_name));
                }

                holder.setOnItemClickListener(position, simpleModel, new CommonViewHolder.OnItemClickListener<AreaBean>() {
                    @Override
                    public void onItemClick(int pos, AreaBean simpleModel) {
                        // At each level the choice resets all deeper ids, names and cached lists,
                        // so a stale city or town can never pair with a new province.
                        if (nowDepth == 0) {
                            provinceId = simpleModel.getId();
                            province = simpleModel.getName();
                            cityId = 0;
                            city = null;
                            areaId = 0;
                            area = null;
                            townId = 0;
                            town = null;

                            nowDepth = 1;
                            cityList = null;
                            districtList = null;
                            townList = null;
                            requestData(nowDepth, provinceId, true);
                        } else if (nowDepth == 1) {
                            cityId = simpleModel.getId();
                            city = simpleModel.getName();
                            areaId = 0;
                            area = null;
                            townId = 0;
                            town = null;

                            nowDepth = 2;
                            districtList = null;
                            townList = null;
                            requestData(nowDepth, cityId, true);
                        } else if (nowDepth == 2) {
                            areaId = simpleModel.getId();
                            area = simpleModel.getName();
                            townId = 0;
                            town = null;
                            townList = null;
                            // A district with no children ends the chain: the address is returned
                            // with a null town and town id 0, with no town request.
                            if (simpleModel.getChildNum() == 0) {
                                if (onBackCallBack != null) {
                                    onBackCallBack.onback(new ReceiverAddressBean(province, provinceId, city, cityId, area, areaId, null, 0));
                                    dismissCst();
                                }
                            } else {
                                nowDepth = 3;
                                requestData(nowDepth, areaId, true);
                            }
                        } else if (nowDepth == 3) {
                            townId = simpleModel.getId();
                            town = simpleModel.getName();
                            if (onBackCallBack != null) {
                                onBackCallBack.onback(new ReceiverAddressBean(province, provinceId, city, cityId, area, areaId, town, townId));
                                dismissCst();
                            }
                        }
                    }
                });

            }
        });

        // Restoring an address fetches every level down to the saved one at once, and only the
        // request matching nowDepth fills the adapter. Example: saved districtId 5 and townId 0
        // gives nowDepth 2, so levels 0, 1 and 2 are requested with isNotify false, false, true;
        // the province and city lists are cached for the tabs while the district list is shown.
        if (oldAddress == null || oldAddress.getTownId() == 0) {
            if (oldAddress == null || oldAddress.getReceiveAreaId() == 0) {
                requestData(0, 0, true);
            } else {
                requestData(0, 0, nowDepth == 0);
                requestData(1, provinceId, nowDepth == 1);
                requestData(2, cityId, nowDepth == 2);
            }
        } else {
            requestData(0, 0, nowDepth == 0);
            requestData(1, provinceId, nowDepth == 1);
            requestData(2, cityId, nowDepth == 2);
            requestData(3, areaId, nowDepth == 3);
        }

        // Draws the tabs from the restored ids right away, before any response arrives.
        setHintView();

        // Each tab switches the list to that level's cached data without a new request; if that
        // response has not arrived yet, the list shows null.
        mProvinceHintTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowDepth = 0;
                mAdapter.setList(provinceList);
                setHintView();
            }
        });

        mCityHintTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowDepth = 1;
                mAdapter.setList(cityList);
                setHintView();
            }
        });

        mAreaHintTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowDepth = 2;
                mAdapter.setList(districtList);
                setHintView();
            }
        });

        mTownHintTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowDepth = 3;
                mAdapter.setList(townList);
                setHintView();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        // Runs after onCreateView, so these attributes win over the right/top gravity set there.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        super.onStart();
    }

    public void dismissCst() {
        dismiss();
    }

    /**
     * Loads the children of the given id (0 for the top level) into the list field for depth.
     * isNotify decides whether the result also replaces the adapter's contents, so background
     * loads for other tabs do not change the visible list. Several calls can be in flight
     * together; each callback writes only the field for its captured depth, so response order does
     * not matter.
     */
    private void requestData(final int depth, int id, final boolean isNotify) {
        RequestParem requestParem = SignNewRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/yjj/order/app/query/private/district");
        requestParem.put("id", id);
        IonNetInterface.get().doRequest(requestParem, new RequestListner<AreaBean>(AreaBean.class) {
            @Override
            public boolean onSuccess(List<AreaBean> listInfo) throws Exception {
                if (depth == 0) {
                    provinceList = listInfo;
                    if (isNotify) {
                        mAdapter.setList(provinceList);
                    }
                } else if (depth == 1) {
                    cityList = listInfo;
                    if (isNotify) {
                        mAdapter.setList(cityList);
                    }
                } else if (depth == 2) {
                    districtList = listInfo;
                    if (isNotify) {
                        mAdapter.setList(districtList);
                    }
                } else if (depth == 3) {
                    townList = listInfo;
                    if (isNotify) {
                        mAdapter.setList(townList);
                    }
                }
                // Redraws the tabs after each response so the bottom marker follows nowDepth.
                setHintView();
                return super.onSuccess(listInfo);
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                // On a failed request the visible list is cleared whatever depth was asked for,
                // and the server message is shown as a toast.
                if (!resultMessage.isSuccess()) {
                    AlyToast.show(resultMessage.getMessage());
                    mAdapter.setList(null);
                    setHintView();
                }
                super.onEnd(resultMessage);
            }
        });
    }

    /**
     * Draws the tabs in two passes: text, color and visibility from how many ids are set, then the
     * bottom marker on the tab for nowDepth. Example: provinceId 11, cityId 0 shows the province
     * name in the normal color and a city tab with the prompt in the highlight color, while the
     * district and town tabs are hidden.
     */
    private void setHintView() {
        if (provinceId == 0) {
            mProvinceHintTV.setText("请选择");
            mProvinceHintTV.setTextColor(Color.parseColor("#f93a2f"));
            mCityHintTV.setVisibility(View.GONE);
            mAreaHintTV.setVisibility(View.GONE);
            mTownHintTV.setVisibility(View.GONE);
        } else if (cityId == 0) {
            mProvinceHintTV.setText(province);
            mProvinceHintTV.setTextColor(Color.parseColor("#2f2f2f"));
            mCityHintTV.setText("请选择");
            mCityHintTV.setTextColor(Color.parseColor("#f93a2f"));
            mCityHintTV.setVisibility(View.VISIBLE);
            mAreaHintTV.setVisibility(View.GONE);
            mTownHintTV.setVisibility(View.GONE);
        } else if (areaId == 0) {
            mProvinceHintTV.setText(province);
            mProvinceHintTV.setTextColor(Color.parseColor("#2f2f2f"));
            mCityHintTV.setText(city);
            mCityHintTV.setTextColor(Color.parseColor("#2f2f2f"));
            mAreaHintTV.setText("请选择");
            mAreaHintTV.setTextColor(Color.parseColor("#f93a2f"));
            mAreaHintTV.setVisibility(View.VISIBLE);
            mTownHintTV.setVisibility(View.GONE);
        } else {
            mProvinceHintTV.setText(province);
            mCityHintTV.setText(city);
            mAreaHintTV.setText(area);
            mProvinceHintTV.setTextColor(Color.parseColor("#2f2f2f"));
            mCityHintTV.setTextColor(Color.parseColor("#2f2f2f"));
            mAreaHintTV.setTextColor(Color.parseColor("#2f2f2f"));

            if (!NoNullUtils.isEmpty(town)) {
                mTownHintTV.setText(town);
            } else {
                mTownHintTV.setText("请选择");
            }
            mTownHintTV.setTextColor(Color.parseColor("#f93a2f"));
            mAreaHintTV.setVisibility(View.VISIBLE);
            mTownHintTV.setVisibility(View.VISIBLE);
        }
        // The marker follows nowDepth, not the deepest filled level, so after jumping back to the
        // province tab the marker sits there while the deeper tabs keep their names.
        if (nowDepth == 0) {
            NoNullUtils.setTextViewDrawableBottom(getActivity(), mProvinceHintTV, R.drawable.line_red_f93a2f_h3);
            NoNullUtils.removeTextViewDrawable(mCityHintTV);
            NoNullUtils.removeTextViewDrawable(mAreaHintTV);
            NoNullUtils.removeTextViewDrawable(mTownHintTV);
        } else if (nowDepth == 1) {
            NoNullUtils.setTextViewDrawableBottom(getActivity(), mCityHintTV, R.drawable.line_red_f93a2f_h3);
            NoNullUtils.removeTextViewDrawable(mProvinceHintTV);
            NoNullUtils.removeTextViewDrawable(mAreaHintTV);
            NoNullUtils.removeTextViewDrawable(mTownHintTV);
        } else if (nowDepth == 2) {
            NoNullUtils.setTextViewDrawableBottom(getActivity(), mAreaHintTV, R.drawable.line_red_f93a2f_h3);
            NoNullUtils.removeTextViewDrawable(mProvinceHintTV);
            NoNullUtils.removeTextViewDrawable(mCityHintTV);
            NoNullUtils.removeTextViewDrawable(mTownHintTV);
        } else {
            NoNullUtils.setTextViewDrawableBottom(getActivity(), mTownHintTV, R.drawable.line_red_f93a2f_h3);
            NoNullUtils.removeTextViewDrawable(mProvinceHintTV);
            NoNullUtils.removeTextViewDrawable(mCityHintTV);
            NoNullUtils.removeTextViewDrawable(mAreaHintTV);
        }
    }
}
