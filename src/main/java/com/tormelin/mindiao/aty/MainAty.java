/*
 * Hosts one fragment in main_fragment: the topic list when launched without an "ID" extra,
 * otherwise the speech fragment for that topic, built from the ID, Remark and Status extras that
 * ZhiboListAdp supplies.
 */
package com.tormelin.mindiao.aty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tormelin.mindiao.fragment.ZhiboFayanAty;
import com.tormelin.mindiao.news.fragment.ZhiboListNewAty;
import com.tormelin.mindiaosichuan.R;

/**
 * 应用入口：显示直播主题列表；带主题 ID 启动时显示该主题的直播发言
 */
public class MainAty extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Runs only on first creation; after recreation the fragment manager restores the existing
		// fragment, and adding again would stack a second copy.
		if (savedInstanceState == null) {
			String id = getIntent().getStringExtra("ID");
			Fragment fragment = id == null ? new ZhiboListNewAty() : ZhiboFayanAty.newInstance(id,
					getIntent().getStringExtra("Remark"), getIntent().getStringExtra("Status"));
			getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, fragment).commit();
		}
	}
}
