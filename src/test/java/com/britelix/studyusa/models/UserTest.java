package com.britelix.studyusa.models;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void savedUserIsLoggedInUntilErased() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(User.isLoggedIn(context));

        User user = new User();
        user.setId(7);
        user.saveAsCurrentUser(context);
        assertTrue(User.isLoggedIn(context));
        assertEquals(7, User.getCurrentUser(context).getId());

        User.eraseCurrentUserData(context);
        assertFalse(User.isLoggedIn(context));
    }
}
