/*
 * Drives the chat screens end to end against the backend replacement. It covers the conversation
 * list and its search, the list of every other user, which opens a conversation, and one sent
 * message checked from both the sender's and the recipient's side. Messages pass through
 * RealtimeDb, whose paths the test reads directly, and the recipient's notice is read from the
 * store's notifications list. Each test signs in first because every screen reads the stored
 * session.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.rows;
import static com.jalsarex.blocklogyapp.TestBackend.signIn;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.model.ChatUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import backend.RealtimeDb;
import backend.Store;

/** Chat: the conversations list, all users, one conversation through the realtime database stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A TreeSet sorts the names, so the comparison ignores list order; duplicate names collapse
     * into one entry.
     */
    private static String names(List<ChatUser> users) {
        TreeSet<String> names = new TreeSet<>();
        for (ChatUser user : users) names.add(user.getName());
        return names.toString();
    }

    @Test
    public void chatListsMyConversationsAndSearchesThem() throws Exception {
        signIn("asha@example.com");
        HomeActivity home = launch(HomeActivity.class);
        // The chat entry sits inside the fragment placed in R.id.llLayout, so it is reached
        // through that fragment's view.
        click(home.getSupportFragmentManager().findFragmentById(R.id.llLayout).getView().findViewById(R.id.llChat));
        ChatActivity chat = next(home, ChatActivity.class);
        // The signed-in student has two conversations in the fixture data; the wait lasts until
        // the adapter holds both.
        TestBackend.idleUntil(() -> rows(chat.rvChat) == 2);
        // ChatActivity.users is static, so it holds whatever the most recently loaded ChatActivity
        // put there; the last test relies on this too.
        assertEquals("[Kiran Das, Priya Nair]", names(ChatActivity.users));
        // An upper-case query still matches one row, so the filter ignores case; it runs during
        // setText, so the count is read without idling.
        chat.etSearch.setText("PRI");
        assertEquals(1, chat.rvChat.getAdapter().getItemCount());
        // The add button opens the all-users screen.
        click(chat.findViewById(R.id.fbAdd));
        assertEquals(AllUsersActivity.class.getName(), nextName(chat));
    }

    @Test
    public void allUsersListsEveryoneButMeAndOpensAConversation() throws Exception {
        signIn("asha@example.com");
        // Built directly rather than through the launcher; signIn has already stored the session
        // that the screen reads.
        AllUsersActivity all = Robolectric.buildActivity(AllUsersActivity.class).setup().get();
        // users stays null until the user list reply has been handled.
        TestBackend.idleUntil(() -> all.users != null);
        // Three names come back and the signed-in student's own is not among them.
        assertEquals("[Kiran Das, Priya Nair, Vikram Shah]", names(all.users));
        all.etSearch.setText("vik");
        assertEquals(1, all.rvChat.getAdapter().getItemCount());
        // After filtering by "vik", position 0 is the only row left.
        click(row(all.rvChat, 0));
        Intent open = shadowOf(all).getNextStartedActivity();
        // Joining the component and both extras into one string makes a mismatch report all three
        // values at once.
        assertEquals(ChatViewActivity.class.getName() + " Vikram Shah vikram@example.com",
                open.getComponent().getClassName() + " " + open.getStringExtra("name") + " " + open.getStringExtra("email"));
    }

    @Test
    public void aMessageReachesBothSidesTheChatListsAndTheRecipientsNotifications() throws Exception {
        signIn("asha@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatViewActivity.class)
                .putExtra("name", "Vikram Shah").putExtra("email", "vikram@example.com");
        ChatViewActivity mine = Robolectric.buildActivity(ChatViewActivity.class, intent).setup().get();
        // Sending with an empty field shows a toast and sends nothing.
        click(mine.findViewById(R.id.ivEmail));
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast());
        type(mine, R.id.etChat, "Hi Vikram");
        click(mine.findViewById(R.id.ivEmail));
        // The local message list and the recipient's chats entry are filled independently, so the
        // wait covers both before any database path is read.
        TestBackend.idleUntil(() -> mine.messages.size() == 1 && RealtimeDb.get("chats/vikram@example_Pcom/asha@example_Pcom") != null);
        assertEquals("Hi Vikram", mine.messages.get(0).getMessage());
        // One record in my messages1 thread (the one with "from"), and each side's messages/ copy.
        assertEquals(1, ((Map<?, ?>) RealtimeDb.get("messages1/asha@example_Pcom/vikram@example_Pcom")).size());
        // The messages/ copy is keyed by one thread id that joins both sides, and holds one record
        // after one send.
        assertEquals(1, ((Map<?, ?>) RealtimeDb.get("messages/asha@example_Pcom_vikram@example_Pcom")).size());
        // The recipient's notice is written to the store asynchronously, so the wait polls the
        // notifications list.
        TestBackend.idleUntil(() -> notices().toString().contains("New message from Asha Rao"));
        // The last element is the newest notice; its user_id and description are joined for one
        // assertion.
        JSONObject notice = notices().getJSONObject(notices().length() - 1);
        assertEquals("21 Hi Vikram", notice.getString("user_id") + " " + notice.getString("description"));

        // signIn overwrites the same preferences and state, so the screens built from here on act
        // as the recipient.
        signIn("vikram@example.com");
        // new Intent(intent) copies the component, and the new extras point the conversation at
        // the sender.
        ChatViewActivity theirs = Robolectric.buildActivity(ChatViewActivity.class,
                new Intent(intent).putExtra("name", "Asha Rao").putExtra("email", "asha@example.com")).setup().get();
        // The recipient's screen receives the message from the database without sending anything
        // of its own.
        TestBackend.idleUntil(() -> theirs.messages.size() == 1);
        assertEquals("Hi Vikram", theirs.messages.get(0).getMessage());
        // A fresh conversation list for the recipient has exactly one row, for the sender.
        ChatActivity list = Robolectric.buildActivity(ChatActivity.class).setup().get();
        TestBackend.idleUntil(() -> rows(list.rvChat) == 1);
        assertEquals("[Asha Rao]", names(ChatActivity.users));
        // The message list becomes visible once it holds a message.
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.rvMessage).getVisibility());
    }

    private static JSONArray notices() {
        // Store.list is called again on every use, so each poll in idleUntil sees notices added
        // since the last one.
        return Store.list("notifications");
    }
}
