/*
 * Maps a subclass's boolean state onto a quick-settings tile. updateTile asks isActive once, sets
 * the icon, label and state from that answer, and publishes with tile.updateTile. It runs when the
 * system starts listening and after each click, and the click calls toggle first.
 */
package core.common.app.shared.tile;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.settings.ui.AppSettings;

/**
 * A quick-settings tile over one setting: shows its state and toggles it on click.
 */
public abstract class QsTile extends TileService {

    public abstract Icon getActiveIcon();

    public abstract Icon getInactiveIcon();

    public abstract CharSequence getActiveLabel();

    public abstract CharSequence getInactiveLabel();

    public abstract boolean isActive();

    public abstract void toggle();

    public AppSettings settings() {
        return AppSettings.getInstance(this);
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        updateTile();
    }

    @Override
    public void onClick() {
        super.onClick();
        toggle();
        updateTile();
    }

    public void updateTile() {
        Tile tile = getQsTile();
        // Read once, so the icon, label and state all come from the same answer even if the
        // setting changes during the update.
        boolean active = isActive();
        tile.setIcon(active ? getActiveIcon() : getInactiveIcon());
        tile.setLabel(active ? getActiveLabel() : getInactiveLabel());
        tile.setState(active ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        tile.updateTile();
    }
}
