package com.albevan.nim.uikit.business.session.emoji;

/**
 * The sticker sets of the emoji panel (the app ships none).
 */
public class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
