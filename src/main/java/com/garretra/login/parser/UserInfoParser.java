/*
 * Turns the "ret" object of a login reply into a UserInfo. Missing keys fall back to defaults
 * instead of failing. A reply without "ret", or any other exception, is printed and makes parse
 * return null. The user is always marked active, and the server's isActive text is kept as
 * activeText.
 */
package com.garretra.login.parser;

import com.garretra.common.util.JsonUtil;
import com.garretra.login.model.UserInfo;

import org.json.JSONObject;

public class UserInfoParser {

    public static UserInfo parse(JSONObject json){
        UserInfo user = null;
        try {
            JSONObject ret = json.getJSONObject("ret");
            String email = JsonUtil.tryGetString(ret, "email", "");
            String tbMemberId = JsonUtil.tryGetString(ret, "tbMemberId", "");
            String memberName = JsonUtil.tryGetString(ret, "memberName", "");
            String groupId = JsonUtil.tryGetString(ret, "tbMemberGroupId", "");
            String headImage = JsonUtil.tryGetString(ret, "headImage", "");
            String memberLevel = JsonUtil.tryGetString(ret, "memberLevel", "");

            // These three default to the four-letter text "null", not Java null, so a missing
            // phone, trueName or idCard must be checked by comparing against that string.
            String phone = JsonUtil.tryGetString(ret, "phone", "null");
            String trueName = JsonUtil.tryGetString(ret, "trueName", "null");
            String idCard = JsonUtil.tryGetString(ret,"idCard","null");
            String gender = JsonUtil.tryGetString(ret, "gender", "");
            String isActive = JsonUtil.tryGetString(ret, "isActive", "");

            // The active flag is passed as true whatever isActive holds; setActiveText keeps the
            // raw value.
            user = new UserInfo(memberName, tbMemberId, email, headImage, memberLevel, groupId, phone, gender, trueName,idCard, true);
            user.setActiveText(isActive);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }
}
