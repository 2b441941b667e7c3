package com.garretra.login.parser;

import com.garretra.common.util.CheckUtil;
import com.garretra.login.model.UserInfo;

import org.json.JSONObject;

public class UserInfoParser {

    /**
     * Returns null when "ret" is absent or any step throws, so callers must check for null.
     */
    public static UserInfo parse(JSONObject json){
        UserInfo user = null;
        try {
            JSONObject ret = json.getJSONObject("ret");
            String email = CheckUtil.tryGetString(ret, "email", "");
            String tbMemberId = CheckUtil.tryGetString(ret, "tbMemberId", "");
            String memberName = CheckUtil.tryGetString(ret, "memberName", "");
            String groupId = CheckUtil.tryGetString(ret, "tbMemberGroupId", "");
            String headImage = CheckUtil.tryGetString(ret, "headImage", "");
            String memberLevel = CheckUtil.tryGetString(ret, "memberLevel", "");

            // phone, trueName and idCard fall back to the four-letter string "null" rather than
            // "", so an empty check does not catch them.
            String phone = CheckUtil.tryGetString(ret, "phone", "null");
            String trueName = CheckUtil.tryGetString(ret, "trueName", "null");
            String idCard = CheckUtil.tryGetString(ret,"idCard","null");
            String gender = CheckUtil.tryGetString(ret, "gender", "");
            String isActive = CheckUtil.tryGetString(ret, "isActive", "");

            // active is always true here. The "isActive" string only becomes activeText.
            user = new UserInfo(memberName, tbMemberId, email, headImage, memberLevel, groupId, phone, gender, trueName,idCard, true);
            user.setActiveText(isActive);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }
}
