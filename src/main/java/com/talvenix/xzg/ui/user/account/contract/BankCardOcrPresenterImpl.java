/*
 * Recognizes a bank card number from a bitmap. The model posts the image, and this presenter's
 * callback parses the reply and routes the result to the view. Parsing reads the body as JSON and
 * takes the first element of "outputs", then its "outputValue". It then parses that object's
 * "dataValue" string as a second JSON document holding "card_num". An empty or missing number is
 * reported as a FundException through onError.
 */
package com.talvenix.xzg.ui.user.account.contract;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvenix.common.exception.FundException;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.xzg.ui.user.settings.DebugLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardOcrPresenterImpl extends BankCardOcrContract.BankCardOcrPresenter {
    public void recognizeCard(Bitmap bitmap) {
        getModel().recognize(bitmap, new DefaultCallback() {
            @Override
            public Object parseResponse(Response response) throws IOException, JSONException {
                return parseCardNumber(response);
            }

            @Override
            public void onSuccess(Object data) {
                onCardNumber((String) data);
            }

            public String parseCardNumber(Response response) throws IOException, JSONException {
                // An OkHttp body can be read only once, so the string is kept and used for both
                // the log and the parse.
                String result = response.body().string();
                DebugLog.log(result);
                JSONObject object = new JSONObject(result);
                JSONObject output = object.getJSONArray("outputs").optJSONObject(0);
                output = output.optJSONObject("outputValue");
                // dataValue carries JSON as a string, so it is parsed on its own. optString yields
                // an empty string when card_num is absent, which onCardNumber then treats as a
                // failure.
                JSONObject card = new JSONObject(output.optString("dataValue"));
                return card.optString("card_num");
            }

            public void onCardNumber(String cardNumber) {
                if (TextUtils.isEmpty(cardNumber)) {
                    // An empty number goes through onError with a null Call and an empty error
                    // code, so the view sees it as onError.
                    onError(null, new FundException("", "识别失败"));
                } else {
                    getView().onSuccess(cardNumber);
                }
            }

            @Override
            public void onError(Call call, Exception exception) {
                getView().onError(exception);
            }
        });
    }
}
