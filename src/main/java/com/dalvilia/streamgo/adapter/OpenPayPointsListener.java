/*
 * Opens PayPointsDetailActivity on click, starting it from the context of the StatRankAdapter the
 * listener was created for.
 */
package com.dalvilia.streamgo.adapter;

import android.content.Intent;
import android.view.View;

import com.dalvilia.streamgo.ui.PayPointsDetailActivity;

/**
 * 
 * <p>Description: 点击后打开积分明细页面</p> 
 */
class OpenPayPointsListener implements View.OnClickListener{

	final StatRankAdapter adapter;

	OpenPayPointsListener(final StatRankAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(adapter.context, PayPointsDetailActivity.class);
		adapter.context.startActivity(intent);
	}
	
}
