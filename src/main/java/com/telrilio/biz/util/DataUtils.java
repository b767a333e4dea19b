/*
 * Removes users with a repeated userInfo.uid from the given list in place, keeping the first of
 * each and the original order.
 */
package com.telrilio.biz.util;

import com.telrilio.biz.pojo.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataUtils {

    public static void removeDuplicateUsers(List<User> users){
        final Set<Object> uidSet = new HashSet<>();
        final List<User> result = new ArrayList<>();
        for(User user : users){
            // Set.add returns false for a uid already seen, so uids 5, 7, 5 keep only the first
            // two users.
            if(uidSet.add(user.userInfo.uid)){
                result.add(user);
            }
        }

        users.clear();
        users.addAll(result);
    }
}
