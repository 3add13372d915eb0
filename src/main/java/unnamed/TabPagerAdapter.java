/*
 * Fragment pager adapter that can serve two kinds of activity. The constructor used sets tabType,
 * and both getItem and getCount switch on it to pick the fragment source.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.example.emoji2.activitys.EmojiMainActivity;
import com.galnerel.edit.studio.MainActivity;

import java.util.List;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final AppCompatActivity activity;
    /**
     * 0 for EmojiMainActivity, 1 for MainActivity. The same number is passed as the
     * FragmentPagerAdapter behavior: 0 is set-user-visible-hint, 1 is
     * resume-only-current-fragment.
     */
    public final int tabType;

    public TabPagerAdapter(EmojiMainActivity emojiMainActivity, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.tabType = 0;
        this.activity = emojiMainActivity;
    }

    public TabPagerAdapter(MainActivity mainActivity, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.tabType = 1;
        this.activity = mainActivity;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int i) {
        switch (this.tabType) {
            case 0:
                // getCount reads the same allEmojis list, so pager indexes stay within its size.
                return (androidx.fragment.app.Fragment) ((EmojiMainActivity) this.activity).allEmojis.get(i);
            default:
                // fragments.getValue() yields the list the fragment is taken from.
                return (androidx.fragment.app.Fragment) ((List) ((MainActivity) this.activity).fragments.getValue()).get(i);
        }
    }

    @Override
    public final int getCount() {
        switch (this.tabType) {
            case 0:
                return ((EmojiMainActivity) this.activity).allEmojis.size();
            default:
                // The count is fixed at 3, so that list must hold at least three fragments or
                // getItem throws.
                return 3;
        }
    }
}
