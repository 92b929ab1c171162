package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the home screen, one per bottom-navigation item, all added to one container and
 * hidden; select shows one and hides the rest, so each page keeps its state and gets
 * onHiddenChanged.
 */
public final class ActiveFragmentManager {
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final List<Integer> pageIds = new ArrayList<>();

    public ActiveFragmentManager(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addPage(int id, Class<? extends Fragment> pageClass) {
        pageIds.add(id);
        // after a restart the fragment manager has brought the page back already
        if (fragmentManager.findFragmentByTag(tag(id)) == null) {
            Fragment page = fragmentManager.getFragmentFactory().instantiate(pageClass.getClassLoader(), pageClass.getName());
            fragmentManager.beginTransaction().add(containerId, page, tag(id)).hide(page).commitNow();
        }
    }

    public void select(int id) {
        Fragment selected = fragmentManager.findFragmentByTag(tag(id));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int pageId : pageIds) {
            Fragment page = fragmentManager.findFragmentByTag(tag(pageId));
            if (page != selected && !page.isHidden()) {
                transaction.hide(page);
            }
        }
        transaction.show(selected).commitNow();
    }

    public Fragment getPage(int id) {
        return fragmentManager.findFragmentByTag(tag(id));
    }

    private static String tag(int id) {
        return "page:" + id;
    }
}
