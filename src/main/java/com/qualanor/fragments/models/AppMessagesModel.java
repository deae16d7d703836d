/*
 * Fetches the app's message texts from the getAppMessages endpoint and turns them into the
 * key-to-text map BaseApplication.msgHashMap, which is also saved in preferences.
 * getAppMessagesAPI posts the restaurant id, copies the returned collection into a list and hands
 * it to setAppMessagesModels. That method merges each keyValue/msgValue pair into the map, saves
 * the map, and then rebuilds it from the saved string with Gson. The static list is shared, and
 * constructing any instance clears it.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.BaseApplication;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class AppMessagesModel implements Serializable {
    private int id = 0;
    private String keyValue = "";
    private String msgValue = "";
    /**
     * Shared list holding the last set of messages. The constructor replaces it with an empty
     * list, so every new instance empties it.
     */
    private static ArrayList<AppMessagesModel> appMessagesModels;

    public AppMessagesModel() {
        appMessagesModels = new ArrayList<>();
    }

    public static ArrayList<AppMessagesModel> getAppMessagesModels() {
        return appMessagesModels;
    }

    public static void setAppMessagesModels(ArrayList<AppMessagesModel> appMessagesModels) {
        try {
            AppMessagesModel.appMessagesModels = appMessagesModels;
            // A null or empty list skips both the merge and the save, so only the reload below
            // runs.
            if (appMessagesModels != null && appMessagesModels.size() > 0) {
                // put merges into the existing map. For keys A=x then A=y, A ends as y, and keys
                // missing from this list keep their earlier values.
                for (int i = 0; i < appMessagesModels.size(); i++) {
                    BaseApplication.msgHashMap.put(appMessagesModels.get(i).getKeyValue(),
                            appMessagesModels.get(i).getMsgValue());
                }
                //Added to preference for future use
                PrefHelper.getInstance().setString(PrefHelper.KEY_APP_MESSAGES, BaseApplication.msgHashMap);
            }
            // Reloads the map from preferences. If nothing was ever stored, msgHashMap is left empty.
            String msgHashMapString = PrefHelper.getInstance().getString(PrefHelper.KEY_APP_MESSAGES, "{}");
            // This assigns a new map object to BaseApplication.msgHashMap. Code still holding the
            // previous reference keeps the old map object.
            BaseApplication.msgHashMap = RestClient.gson.fromJson(msgHashMapString, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (IOException e) {
            // The checked IOException can only come from the PrefHelper calls. When one is thrown,
            // the reload is skipped and msgHashMap keeps the entries merged before the failure.
            e.printStackTrace();
        }
    }

    public void getAppMessagesAPI(final Context context,
                                  final DataObserver observer,
                                  boolean isLoaderShown) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", String.valueOf(5));

            RestClient.getInstance().post(context,
                    "getAppMessages",
                    jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object data) {
                            ArrayList<AppMessagesModel> arrayMessages = new ArrayList<>();
                            // Null data is treated as no messages. setAppMessagesModels still runs
                            // and reloads the map from preferences, and OnSuccess still fires.
                            if (data != null) {
                                arrayMessages.addAll((Collection<? extends AppMessagesModel>) data);
                            }
                            setAppMessagesModels(arrayMessages);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String ErrorData, int callCode,
                                                   RequestCode requestCode) {
                            observer.OnFailure(ErrorData, requestCode);
                        }
                    },
                    RequestCode.APP_MESSAGES,
                    true,
                    RequestType.POST,
                    isLoaderShown);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getMsgValue() {
        return msgValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setMsgValue(String msgValue) {
        this.msgValue = msgValue;
    }
}
