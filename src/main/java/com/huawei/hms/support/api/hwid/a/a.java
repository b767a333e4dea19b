/*
 * Implements the HuaweiIdApi sign-in and sign-out calls. Sign-in gathers the client's scope and
 * permission strings into a SignInReq sent under "hwid.signin". Class b handles the reply by
 * passing its Intent back into a(Intent), which parses the Intent's extras into a SignInResult.
 * Sign-out sends an empty SignOutReq under "hwid.signout" and always answers with status 0.
 */
package com.huawei.hms.support.api.hwid.a;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.auth.PermissionInfo;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.api.entity.hwid.SignInReq;
import com.huawei.hms.support.api.entity.hwid.SignOutReq;
import com.huawei.hms.support.api.entity.hwid.SignOutResp;
import com.huawei.hms.support.api.hwid.HuaweiIdApi;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;
import com.huawei.hms.support.api.hwid.SignOutResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a implements HuaweiIdApi {

    /**
     * Handles the sign-out call: b casts the incoming entity to SignOutResp, so any other entity
     * type throws ClassCastException.
     */
    static class a_2 extends com.huawei.hms.support.api.a_2 {
        public a_2(ApiClient apiClient, String str, IMessageEntity iMessageEntity) {
            super(apiClient, str, iMessageEntity);
        }

        /**
         * The response fields are never read; every sign-out result carries status code 0.
         */
        public SignOutResult a(SignOutResp signOutResp) {
            SignOutResult signOutResult = new SignOutResult();
            signOutResult.a(new Status(0));
            return signOutResult;
        }

        @Override // com.huawei.hms.support.api.a_2
        public Result b(IMessageEntity iMessageEntity) {
            return a((SignOutResp) iMessageEntity);
        }
    }

    @Override // com.huawei.hms.support.api.hwid.HuaweiIdApi
    public PendingResult<SignInResult> a(HuaweiApiClient huaweiApiClient) {
        // Both casts need the client to be a com.huawei.hms.api.internal.b instance; any other
        // HuaweiApiClient throws ClassCastException here.
        List<Scope> scopes = ((com.huawei.hms.api.internal.b) huaweiApiClient).i();
        List<PermissionInfo> permissions = ((com.huawei.hms.api.internal.b) huaweiApiClient).j();
        // Using sets drops duplicate names, so the request carries each scope and each permission
        // string once.
        Set<String> scopeNames = new HashSet<>();
        for (Scope scope : scopes) {
            scopeNames.add(scope.a());
        }
        Set<String> permissionNames = new HashSet<>();
        for (PermissionInfo permissionInfo : permissions) {
            permissionNames.add(permissionInfo.c());
        }
        // The handler gets this instance so that its reply parsing can reuse a(Intent).
        return new b(this, huaweiApiClient, "hwid.signin", new SignInReq(scopeNames, permissionNames));
    }

    @Override // com.huawei.hms.support.api.hwid.HuaweiIdApi
    public SignInResult a(Intent intent) {
        // A null intent or an intent without extras falls through to the 2003 status at the end.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing RET_CODE reads as 0, which takes the success branch.
                int retCode = extras.getInt("RET_CODE", 0);
                Status status = new Status(retCode);
                SignInResult result = new SignInResult(status);
                result.a(status);
                if (retCode == 0) {
                    String accessToken = extras.getString("ACCESSTOKEN", "");
                    String displayName = extras.getString("DISPLAY_NAME", "");
                    String genderValue = extras.getString("GENDER");
                    // A missing or empty GENDER parses as 0; a non-numeric value throws
                    // NumberFormatException, and STATUS below follows the same rule.
                    int gender = Integer.parseInt(TextUtils.isEmpty(genderValue) ? "0" : genderValue);
                    String userId = extras.getString("USER_ID", "");
                    String openId = extras.getString("OPEN_ID", "");
                    String photoUrl = extras.getString("PHOTO_URL");
                    String statusValue = extras.getString("STATUS");
                    int accountStatus = Integer.parseInt(TextUtils.isEmpty(statusValue) ? "0" : statusValue);
                    String scopeValue = extras.getString("SCOPE");
                    HashSet<Scope> scopes = new HashSet<>();
                    // SCOPE is split on single spaces, so "a b" yields two Scope objects; an
                    // absent SCOPE leaves the set empty.
                    if (scopeValue != null) {
                        for (String str : scopeValue.split(" ")) {
                            scopes.add(new Scope(str));
                        }
                    }
                    result.a(SignInHuaweiId.a(openId, userId, displayName, photoUrl, accessToken, accountStatus, gender, scopes));
                } else {
                    // On a non-zero code no account is built; the whole intent is attached to the
                    // result instead.
                    result.a(intent);
                }
                return result;
            }
        }
        SignInResult failedResult = new SignInResult(new Status(2003));
        return failedResult;
    }

    @Override // com.huawei.hms.support.api.hwid.HuaweiIdApi
    public PendingResult<SignOutResult> b(HuaweiApiClient huaweiApiClient) {
        // Sign-out needs no scopes or permissions, so the request is sent empty.
        return new a_2(huaweiApiClient, "hwid.signout", new SignOutReq());
    }
}
