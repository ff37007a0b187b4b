/*
 * Reuses the parent photo screen with SubmitImgAdp type 2, setting type and its own static aty
 * before the parent's onCreate reads them.
 */
package com.tormelin.mindiao.fp.aty;

import android.os.Bundle;

/**
 * 推进调查图片：同 FuPinJIinChengQuestion1Aty，使用 SubmitImgAdp 类型 2
 */
public class FuPinQuestionTuiJin1Aty extends FuPinJIinChengQuestion1Aty {
	public static FuPinQuestionTuiJin1Aty aty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		type = 2;
		aty = this;
		super.onCreate(savedInstanceState);
	}

	public void deleteImg(int position) {
		deleteImg(position, CAMERA_CODE);
	}
}
