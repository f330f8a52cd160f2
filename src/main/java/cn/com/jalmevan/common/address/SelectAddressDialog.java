/*
 * Bottom-anchored, full-width dialog for picking a province, city and area through an
 * AddressLinearLayout. The main constructor builds the view and sets up the window, then calls
 * requestAddress. The response goes to the layout's setData along with any initial ids. Confirm
 * reads the current selection from the layout, passes it to the listener registered with
 * setSelectAddressListener and then dismisses; cancel only dismisses.
 */
package cn.com.jalmevan.common.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.jalmevan.commom.R;
import cn.com.jalmevan.common.model.address.AddressBean;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;

import java.util.List;

public class SelectAddressDialog extends Dialog {

    private AddressLinearLayout addressLL;
    private SelectAddressListener listener;

    /**
     * Shorthand for type 0 with no locking and no initial selection.
     */
    public SelectAddressDialog(Context context){
        this(context,0);
    }

    public SelectAddressDialog(Context context, int type) {
        this(context,type,false,null,null,null);
    }

    /**
     * The initial ids are only forwarded to setData once the district data arrives. Within this
     * class, type matters only together with selectOrderAddressFlag.
     */
    public SelectAddressDialog(Context context, int type, boolean selectOrderAddressFlag,String initProvinceId,String initCityId,String initAreaId) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_address, null);

        TextView cancelTV = contentView.findViewById(R.id.cancelTV);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        addressLL = contentView.findViewById(R.id.addressLL);
        // Province and city are locked only when the flag is set and type is 0.
        if(selectOrderAddressFlag && type == 0){
            addressLL.setProvinceAndCityNotTouch();
        }
        TextView confirmTV = contentView.findViewById(R.id.confirmTV);
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the layout reports isTouch, confirm does nothing and the dialog stays
                // open.
                if(addressLL.isTouch){
                    return;
                }
                // Without a listener, confirm just closes the dialog.
                if(listener != null){
                    listener.selectAddress(addressLL.getProvince(),addressLL.getCity(),addressLL.getArea(),addressLL.getAddressStr());
                }
                dismiss();
            }
        });

        //自定义设置
        Window window = getWindow();
        // requestFeature has to come before setContentView below; Android throws if a window
        // feature is requested after content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置背景为白色
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置动画和位置
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        // Zero decor padding together with the MATCH_PARENT width lets the content span the screen
        // edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(contentView);
        requestAddress(initProvinceId,initCityId,initAreaId);
    }

    /**
     * Public, so the data can be requested again. Type 0 is sent as a query value.
     */
    public void requestAddress(final String initProvinceId, final String initCityId, final String initAreaId){
        RequestParem javaRequestParem = JavaRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/pub/dictionary/district");
        javaRequestParem.put("type", 0);

        IonNetInterface.get().doRequest(javaRequestParem, new RequestListner<AddressBean>(AddressBean.class) {
            @Override
            public void onEnd(ResultMessage resultMessage) {
                super.onEnd(resultMessage);
            }

            @Override
            public boolean onSuccess(List<AddressBean> addressBeans) throws Exception {
                // The whole response list goes to the layout unchanged, along with the initial
                // ids, which may be null.
                addressLL.setData(addressBeans,initProvinceId,initCityId,initAreaId);
                return super.onSuccess(addressBeans);
            }
        });
    }

    public void setSelectAddressListener(SelectAddressListener listener){
        this.listener = listener;
    }

    /**
     * Each argument is whatever the layout reports at the moment confirm is pressed.
     */
    public interface SelectAddressListener{
        void selectAddress(AddressBean provinceAddressBean, AddressBean cityAddressBean,AddressBean areaAddressBean,String addressStr);
    }

}
