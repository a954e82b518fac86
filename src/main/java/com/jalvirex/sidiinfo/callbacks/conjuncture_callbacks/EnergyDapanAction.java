/*
 * Opens a quote detail screen from a message bundle. The returned callback takes the first
 * ConjunctureDapanEntity from the list stored under "dapanlist". Depending on the bundle's "type"
 * string, it starts StockDetailsActivity for "dapan" or StockActivity for "gegu", passing name,
 * code and market as extras. Any exception is logged instead of thrown.
 */
package com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;

import java.util.ArrayList;

public class EnergyDapanAction {
    /**
     * Kept on the instance between calls. When "type" matches neither value, the intent left by an
     * earlier call on the same instance is started, or null if there was none.
     */
    private Intent intent;

    public CallBack.MessageCallBack custInfo(){
        CallBack.MessageCallBack messageCallBack = new CallBack.MessageCallBack(){
            @Override
            public void handler(Context context, int i, Bundle bundle) {
                try{
                    // Element 0 under "dapanlist" is itself cast to a list, and the first entity
                    // in it is used. A missing key or an empty list throws, and the catch logs it.
                    ArrayList<ConjunctureDapanEntity> entityList = (ArrayList<ConjunctureDapanEntity>) bundle.getParcelableArrayList("dapanlist").get(0);
                    ConjunctureDapanEntity conjunctureDapanEntity = entityList.get(0);

                    //开始跳转
                        if (bundle.getString("type").equals("dapan")) {
                            // Only this branch adds the "type" extra, taken from the entity's code
                            // type.
                            intent = new Intent(context, StockDetailsActivity.class);
                            intent.putExtra("name", conjunctureDapanEntity.getStock_name());
                            intent.putExtra("code", conjunctureDapanEntity.getStock_code());
                            intent.putExtra("market", conjunctureDapanEntity.getMarket_code());
                            intent.putExtra("type",conjunctureDapanEntity.getCode_type());
                        } else if (bundle.getString("type").equals("gegu")) {
                            intent = new Intent(context, StockActivity.class);
                            intent.putExtra("name", conjunctureDapanEntity.getStock_name());
                            intent.putExtra("code", conjunctureDapanEntity.getStock_code());
                            intent.putExtra("market", conjunctureDapanEntity.getMarket_code());
                        }
                    context.startActivity(intent);

                }catch (Exception e){
                    Logger.info(EnergyDapanAction.class,"行情跳转异常!",e);
                }

            }
        };

        return messageCallBack;
    }
}
