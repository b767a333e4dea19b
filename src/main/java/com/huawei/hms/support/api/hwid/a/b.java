/*
 * Turns a sign-in reply into a SignInResult by reusing the Intent parsing in a. The reply's return
 * code is first written into its Intent as RET_CODE, so a(Intent) reads it like any other extra.
 */
package com.huawei.hms.support.api.hwid.a;

import android.content.Intent;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.a_2;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.entity.hwid.SignInResp;
import com.huawei.hms.support.api.hwid.SignInResult;

class b extends a_2 {
    final a b;

    b(a huaweiIdApi, ApiClient apiClient, String str, IMessageEntity iMessageEntity) {
        super(apiClient, str, iMessageEntity);
        this.b = huaweiIdApi;
    }

    public SignInResult a(SignInResp signInResp) {
        Intent intent = signInResp.b();
        // Overwrites any RET_CODE already in the intent; a null intent from the reply would throw
        // NullPointerException here.
        intent.putExtra("RET_CODE", signInResp.a());
        return this.b.a(intent);
    }

    @Override // com.huawei.hms.support.api.a_2
    public Result b(IMessageEntity iMessageEntity) {
        return a((SignInResp) iMessageEntity);
    }
}
