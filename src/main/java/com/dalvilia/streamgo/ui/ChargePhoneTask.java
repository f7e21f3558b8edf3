/*
 * Looks up the carrier and province for a phone number off the UI thread and stores them as a
 * UserPhone for the activity's user. Back on the UI thread, it passes the number to the activity
 * or shows an invalid-number toast.
 */
package com.dalvilia.streamgo.ui;

import android.os.AsyncTask;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.ToastUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.MobileInfo;
import com.dalvilia.streamgo.entity.UserPhone;

/*******************************************
 * Charge phone task.
 *
 */
class ChargePhoneTask extends AsyncTask<String, Float, UserPhone> { 
	final ChargePhoneActivity activity;
	
    ChargePhoneTask(ChargePhoneActivity activity) {
		this.activity = activity;
	}
	
    /**
     * Returns null when getMobileInfo yields nothing; only a successful lookup is saved through
     * the record DAO.
     */
    protected UserPhone loadUserPhone(String... params) {
    	String phoneNumber = params[0];
    	MobileInfo mobileInfo = ApiClient.getMobileInfo(phoneNumber);
    	UserPhone userPhone = null;
    	if (mobileInfo != null) {
    		userPhone = new UserPhone();
    		userPhone.setPhone(phoneNumber);
    		userPhone.setCarrier(mobileInfo.getMobileType());
    		userPhone.setProvince(mobileInfo.getProvinceId());
    		userPhone.setUserId(activity.userId);
			StreamApp.getInstance().getRecordDao().savePhone(userPhone);
    	}
    	return userPhone;
    }
    
    protected void showUserPhone(UserPhone userPhone) {
    	if (userPhone != null) {
    		activity.returnPhone(userPhone.getPhone());
    	} else {
    		// A null from loadUserPhone lands here, so a number whose lookup failed never reaches
    		// returnPhone.
    		ToastUtil.showShortToast(activity.getBaseContext(), activity.getBaseContext().getResources().getString(R.string.phone_invalid));
    	}
    }
	
    @Override
    protected UserPhone doInBackground(String... params) {
    	return loadUserPhone(params);
    }
    
    @Override
    protected void onPostExecute(UserPhone result) {
    	showUserPhone(result);
    }
}
