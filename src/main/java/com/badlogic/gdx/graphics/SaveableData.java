/*
 * Keeps data in a PropertiesPreferences and stores it in prefs under the key "ad", passed twice
 * through a Cipher. Subclasses fill data in writeTo and read it back in applyData, and must assign
 * prefs before load or save.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Preferences;

/** 超类控制的自动存档/读档用数据*/
public abstract class SaveableData {

    public PropertiesPreferences data = new PropertiesPreferences();
    protected Preferences prefs;

    /**
     * Set by markDirty; save writes only while it is true.
     */
    private boolean hasChanged = false;
    private Cipher cipher = new Cipher((byte)'A');

    abstract protected void writeTo(Preferences data);

    abstract protected void applyData(PropertiesPreferences data);

    public final void markDirty(){
        this.hasChanged = true;
    }

    public final void load() {
        // A missing key gives the empty string, which skips decryption and loads empty data.
        String content = prefs.getString("ad", "");
        if ( ! content.equals("")) {
            String decrypted = cipher.decrypt(content);
            // Two decrypt passes undo the two encrypt passes made in save.
            content = cipher.decrypt(decrypted);
        }
        data.loadFromString(content);
        applyData(data);
    }

    public final void save() {
        if (hasChanged) {
            // Cleared before writing, so if writeTo or encryption throws, the change is not
            // written again until markDirty is called.
            hasChanged = false;
            App.log.info("real save");
            this.writeTo(data);
            String content = data.toString();
            String decrypted = cipher.encrypt(content);
            String encrypted = cipher.encrypt(decrypted);
            prefs.putString("ad", encrypted);
            // Flushing commits the new value to storage.
            prefs.flush();
        }
    }
}
