/*
 * Holds the asset paths and atlas region names for the game as constants and owns its sound
 * effects and menu music. It is reached through a lazily created shared instance. loadAll queues
 * the texture atlases and bitmap fonts on the inherited asset manager. It also builds every Sound
 * and the menu Music directly from internal files, so these are ready as soon as the call returns.
 * The play and stop helpers check the sound and music switches in SettingsManager before making
 * any noise. dispose frees the audio and drops the shared instance, after which
 * loadSoundsAndMusics has to run again before any play method is used.
 */
package vn.galsario.monstersweep.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.interfaces.IAssets;
import com.moribitotech.mtx.managers.SettingsManager;

public class Assets extends AbstractAssets implements IAssets {
    /**
     * Atlas pack paths, relative to the internal assets folder; loadTextureAtlas queues these
     * exact strings, so any code that fetches an atlas must use the same constant as its key.
     */
    public static final String ITEM_PACKATLAS = "data/sweepsweet.txt";
    public static final String ITEM66_PACKATLAS = "data/sweep66.txt";
    public static final String BUTTONS_PACKATLAS = "common/buttons.txt";
    public static final String DIALOG_PACKATLAS = "common/dialogs.txt";
    public static final String SELECTLEVEL_PACKATLAS = "common/selectlevel.txt";


    //Bitmap font
    public static final String font50 = "font/JANDAMANATEESOLID50.fnt";
    /**
     * Font file paths used as asset-manager keys; loadFonts queues all six in a different order
     * from their declaration, which does not matter because each is looked up by its path, not by
     * position.
     */
    public static final String font45 = "font/JANDAMANATEESOLID45.fnt";
    public static final String font35 = "font/JANDAMANATEESOLID35.fnt";
    public static final String font30 = "font/JANDAMANATEESOLID30.fnt";
    public static final String font18 = "font/JANDAMANATEESOLID18.fnt";
    public static final String font15 = "font/MANTEKA15.fnt";
    public static float volumeSound = 1.0f;

    //Item
    public static final String levelboardlockString = "level-board-lock";
    /**
     * Region names looked up inside the loaded atlases; each must match an entry name in one of
     * the pack files. Some constants share a value, e.g. btnbackString and btnbacklsString are
     * both "btn-back", so they resolve to the same region.
     */
    public static final String level1starString = "level-1star";
    public static final String level1starpressString = "level-1star-press";
    public static final String level2starString = "level-2star";
    public static final String level2starpressString = "level-2star-press";
    public static final String level3starString = "level-3star";
    public static final String level3starpressString = "level-3star-press";
    public static final String playsquareString = "play-square";
    public static final String levelboardString = "level-board";
    public static final String bg1String = "bg-1";
    public static final String bg2String = "bg-2";
    public static final String bg3String = "bg-3";
    public static final String bg4String = "bg-4";
    public static final String buttonmenuString = "button-menu";
    public static final String btnplayString = "btn-play";
    public static final String btnshareString = "social";
    public static final String starString = "star";
    public static final String star1String = "star1";
    public static final String star2String = "star2";
    public static final String star3String = "star3";
    public static final String star4String = "star4";
    public static final String star5String = "star5";
    public static final String levelstarOnString = "star-2";
    public static final String levelstarOffString = "star-1";
    public static final String btnsoundOffString = "btn-sound-press";
    public static final String btnsoundOnString = "btn-sound";
    public static final String btnbackString = "btn-back";
    public static final String btnbacklsString = "btn-back";
    public static final String btnmusicOffString = "btn-music-press";
    public static final String btnmusicOnString = "btn-music";
    public static final String item4String = "monster-4";
    public static final String item1String = "monster-1";
    public static final String item2String = "monster-2";
    public static final String item3String = "monster-3";
    public static final String item6String = "monster-6";
    public static final String item5String = "monster-5";
    public static final String item8String = "monster-8";
    public static final String item9String = "monster-9";
    public static final String item7String = "monster-7";
    public static final String item10String = "monster-10";
    public static final String bg1monster1String = "bg-1-monster-1";
    public static final String bg1monster2String = "bg-1-monster-2";
    public static final String bg1monster3String = "bg-1-monster-3";
    public static final String bg1monster4String = "bg-1-monster-4";
    public static final String bg1monster5String = "bg-1-monster-5";
    public static final String cloud1String = "cloud-1";
    public static final String cloud2String = "cloud-2";
    public static final String btnback2String = "btn-back-2";
    public static final String item1boxString = "monster-1-box";
    public static final String item2boxString = "monster-2-box";
    public static final String item3boxString = "monster-3-box";
    public static final String item4boxString = "monster-4-box";
    public static final String item5boxString = "monster-5-box";
    public static final String levelopenString = "level-open";
    public static final String levelopenpressString = "level-open-press";
    public static final String levellockString = "level-lock";
    public static final String boardcompletelevelString = "board-complete-level";
    public static final String boardmoveString = "board-move";
    public static final String boardscoreString = "board-score";
    public static final String boardlevelString = "board-level";
    public static final String boardlevelsString = "board-levels";
    public static final String boardhintString = "board-hint";
    public static final String boardhintconfirmString = "board-hint-confirm";
    public static final String boardhintexplainString = "board-hint-explain";
    public static final String boardbuyitemsString = "board-buy-items";
    public static final String notenoughtcoinsString = "board-hint-not-enough-coins";
    public static final String buttonremoveString = "button-remove";
    public static final String btnclassicString = "btn-classic";
    public static final String buttonaddString = "button-add";
    public static final String btnbooterString = "btn-booter";
    public static final String boardpausegameString = "board-pause-game";
    public static final String boardexitgameString = "board-exit-game";
    public static final String btnconfirmnoString = "btn-confirm-no";
    public static final String btnconfirmyesString = "btn-confirm-yes";
    public static final String btnresumeString = "btn-resume";
    public static final String btnexitString = "btn-exit";
    public static final String btnhintString = "hint-playscreen";
    public static final String btnmainmenuString = "btn-main-menu";
    public static final String btnreplayString = "btn-replay";
    public static final String btnyesString = "btn-yes";
    public static final String btnnoString = "btn-no";
    public static final String btnhintplayscreenString = "btn-hint";
    public static final String btnnextString = "btn-next";

    /**
     * Most hint buttons come as a base region plus "-hide" and, for move, x2 and die-all, a
     * "-hide-lock" variant, so a caller picks one of up to three names for the same button
     * depending on its state.
     */
    public static final String btnhintmoveString = "hint-move";
    public static final String btnhintmovehideString = "hint-move-hide";
    public static final String btnhintmovelockString = "hint-move-hide-lock";
    public static final String btnhintx2String = "hint-x2";
    public static final String btnhintx2hideString = "hint-x2-hide";
    public static final String btnhintx2lockString = "hint-x2-hide-lock";
    public static final String btnhintdeleteonesString = "hint-delete-1-loai-monster";
    public static final String btnhintdeleteoneshideString = "hint-delete-1-loai-monster-hide";
    public static final String btnhintdelete1String = "hint-delete-1-monster";
    public static final String btnhintdelete1hideString = "hint-delete-1-monster-hide";
    public static final String btnhintdieallString = "hint-die-all";
    public static final String btnhintdieallhideString = "hint-die-all-hide";
    public static final String btnhintdiealllockString = "hint-die-all-hide-lock";
    public static final String hintx2moveString = "hint-x2-move";
    public static final String boardmissionString = "board-mission";

    public static final String effectmoveString = "hieu-ung-hint-move";
    public static final String effectclearallString = "hieu-ung-hint-clear-all";
    public static final String effdelete1String = "hieu-ung-hint-delete-1-monster";
    public static final String effectx2String = "hieu-ung-hint-x2";
    public static final String boardgameoverString = "board-game-over";
    public static final String monsterflying1String = "monster-flying-1";
    public static final String monsterflying2String = "monster-flying-2";
    public static final String monsterflying3String = "monster-flying-3";

    //animation
    public static final String animation1String = "animation-1";
    /**
     * Animation and effect names are numbered in sequence; callers that build frame sequences rely
     * on these names matching the numbered entries in the atlas.
     */
    public static final String animation2String = "animation-2";
    public static final String animation3String = "animation-3";
    public static final String animation4String = "animation-4";
    public static final String animation5String = "animation-5";
    public static final String animation6String = "animation-6";

    public static final String effect1String = "hieu-ung-1";
    public static final String effect2String = "hieu-ung-2";
    public static final String effect3String = "hieu-ung-3";
    public static final String effect4String = "hieu-ung-4";
    public static final String effect5String = "hieu-ung-5";
    public static final String effect6String = "hieu-ung-6";
    public static final String effect7String = "hieu-ung-7";
    public static final String effect8String = "hieu-ung-8";
    public static final String effect9String = "hieu-ung-9";
    public static final String effect10String = "hieu-ung-10";
    public static final String chuysatString = "chuysat";
    public static final String effectstarString = "hieu-ung-sao";
    public static final String effectString = "hieu-ung";
    public static final String smoke1String = "smoke-1";
    public static final String smoke2String = "smoke-2";
    public static final String smoke3String = "smoke-3";
    public static final String smoke4String = "smoke-4";
    public static final String smoke5String = "smoke-5";
    public static final String smoke6String = "smoke-6";
    public static final String smoke7String = "smoke-7";
    public static final String queenhieuungString = "queen-hieu-ung";
    public static final String queenString = "queen";
    public static final String shadowString = "shadow";
    public static final String effqueenString = "queen-hieu-ung";

    public static final String windmillfanString = "windmill-fan";
    /**
     * Numbered frames for monster 7 (1 to 6) and monster 9 (1 to 3), with monster7String and
     * monster9String holding the same values as item7String and item9String.
     */
    public static final String monster71String = "monster-7-1";
    public static final String monster72String = "monster-7-2";
    public static final String monster73String = "monster-7-3";
    public static final String monster74String = "monster-7-4";
    public static final String monster75String = "monster-7-5";
    public static final String monster76String = "monster-7-6";
    public static final String monster91String = "monster-9-1";
    public static final String monster92String = "monster-9-2";
    public static final String monster93String = "monster-9-3";
    public static final String monster9String = "monster-9";
    public static final String monster7String = "monster-7";
    public static final String medal1String = "medal-1";
    public static final String medal2String = "medal-2";
    public static final String medal3String = "medal-3";
    public static final String medal4String = "medal-4";
    public static final String medal5String = "medal-5";
    public static final String starOnString = "star-1";
    public static final String starOffString = "star-2";
    public static final String bghightscoreString = "bg-hightscore";

    public static final String btnleaderboardString = "btn-leaderboard";
    public static final String btnachievementString = "achievement";
    public static final String boardbestscoreString = "board-best-score";

    public static final String btnsharefaceString = "share";
    public static final String boardchoosegameString = "board-choose-game";
    public static final String queenlsString = "queen";

    public static final String btnmoregameString = "btn-more-game";
    public static final String btnrateString = "btn-rate";

    public static final String boardachievementString = "board-achievement";
    public static final String tickString = "tick";

    public static final String cupString = "cup";


    /**
     * Âm thanh và nhạc nền
     */
    public static Music backgroundMusic1;
    public static Music backgroundMusic2;
    public static Music backgroundMusic3;

    /**
     * These clips, like coinSound and the monster and swipe sounds, stay null until
     * loadSoundsAndMusics assigns them. The play helpers dereference them without a null check.
     */
    public static Sound buttonSound;
    public static Music completeLevelSound;

    public static Sound coinSound;
    public static Sound CompleteAllSound;
    public static Sound effet;
    public static Sound swipedialog;
    public static Sound swipeplay;
    public static Sound again;
    public static Sound monster1;
    public static Sound monster2;
    public static Sound monster3;
    public static Sound monster4;
    public static Sound monster5;

    /**
     * Shared instance handed out by getInstance; dispose resets it to null.
     */
    private static Assets instance;

    /**
     * Creates the instance on first call and returns the same one afterwards. After dispose, the
     * next call builds a new Assets whose audio still has to be loaded.
     */
    public static Assets getInstance() {
        if (instance == null) {
            instance = new Assets();
        }
        return instance;
    }

    /**
     * Load toan bo Assets
     */
    @Override
    public void loadAll() {
        // Atlases and fonts are only queued on the asset manager, while the audio below is created
        // straight away. So the sounds are usable when loadAll returns, but atlas and font lookups
        // have to wait until the manager finishes loading.
        loadTextureAtlas();
        loadFonts();
        loadAnimations();
        loadSoundsAndMusics();
        loadImages();
        loadSkin();
    }

    /**
     * Required by IAssets; the body does nothing, so the call from loadAll has no effect.
     */
    @Override
    public void loadSkin() {

    }

    @Override
    public void loadTextureAtlas() {
        // Each load call registers the path with TextureAtlas as its type; that same path and type
        // pair identifies the atlas when it is fetched later.
        getAssetManager().load(ITEM_PACKATLAS, TextureAtlas.class);
        getAssetManager().load(ITEM66_PACKATLAS, TextureAtlas.class);
        getAssetManager().load(BUTTONS_PACKATLAS, TextureAtlas.class);
        getAssetManager().load(DIALOG_PACKATLAS, TextureAtlas.class);
        getAssetManager().load(SELECTLEVEL_PACKATLAS, TextureAtlas.class);
    }

    /**
     * Required by IAssets; no standalone images are loaded, so all graphics come from the atlases.
     */
    @Override
    public void loadImages() {

    }

    @Override
    public void loadFonts() {
        // Queued as BitmapFont keyed by the .fnt path; the glyph image each font refers to is
        // resolved relative to that file when the manager loads it.
        getAssetManager().load(font18, BitmapFont.class);
        getAssetManager().load(font30, BitmapFont.class);
        getAssetManager().load(font45, BitmapFont.class);
        getAssetManager().load(font15, BitmapFont.class);
        getAssetManager().load(font50, BitmapFont.class);
        getAssetManager().load(font35, BitmapFont.class);
    }

    /**
     * Required by IAssets; animation frames are named by the region constants above instead of
     * being loaded here.
     */
    @Override
    public void loadAnimations() {

    }

    @Override
    public void loadSoundsAndMusics() {
        // Sound keeps each short clip in memory for quick repeated playback, while Music streams
        // the longer menu track. Field numbers do not follow file numbers: monster1 plays
        // monster6.mp3 and monster5 plays monster3.mp3. Calling this again replaces the fields
        // without disposing the earlier objects.
        backgroundMusic1 = Gdx.audio.newMusic(Gdx.files.internal("sounds/New_Cartoon_Hoedown.mp3"));
        buttonSound = Gdx.audio.newSound(Gdx.files.internal("sounds/buttonsound.mp3"));
        coinSound = Gdx.audio.newSound(Gdx.files.internal("sounds/coin.mp3"));
        monster1 = Gdx.audio.newSound(Gdx.files.internal("sounds/monster6.mp3"));
        monster2 = Gdx.audio.newSound(Gdx.files.internal("sounds/monster9.mp3"));
        monster3 = Gdx.audio.newSound(Gdx.files.internal("sounds/monster12.mp3"));
        monster4 = Gdx.audio.newSound(Gdx.files.internal("sounds/monster14.mp3"));
        monster5 = Gdx.audio.newSound(Gdx.files.internal("sounds/monster3.mp3"));
        effet = Gdx.audio.newSound(Gdx.files.internal("sounds/monster10.mp3"));
        swipedialog = Gdx.audio.newSound(Gdx.files.internal("sounds/swipedialog.mp3"));
        swipeplay = Gdx.audio.newSound(Gdx.files.internal("sounds/swipeplay.wav"));
    }

    /**
     * Plays only when the sound switch is on, always at volume 1f; volumeSound is not consulted.
     */
    public void playGetCoinsSound() {
        if (SettingsManager.isSoundOn()) {
            coinSound.play(1f);
        }
    }

    /**
     * Static so it can be called without the instance, but it still depends on loadSoundsAndMusics
     * having run on an instance first.
     */
    public static void playButtonSound() {
        if (SettingsManager.isSoundOn()) {
            buttonSound.play(1f);
        }
    }

    /**
     * When sound is off the argument is never touched, so a null sound passes silently. When sound
     * is on, a null argument throws.
     */
    public void playSound(Sound sound) {
        if (SettingsManager.isSoundOn()) {
            sound.play(1f);
        }
    }

    /**
     * The isPlaying guard stops repeated calls from restarting the track. On the first call it
     * runs stopAllBgMusic and then playBgMusic. A second call while the music is still playing
     * does nothing. If the music switch is off, nothing starts, so every later call tries again.
     */
    public void playBgMenuMusic() {
        if (!backgroundMusic1.isPlaying()) {
            stopAllBgMusic();
            playBgMusic(backgroundMusic1);
        }
    }

    /**
     * Only stops the menu track; no separate game track is started here, so gameplay runs without
     * background music.
     */
    public void playBgGameMusic() {
        if (backgroundMusic1.isPlaying()) {
            stopBgMusic(backgroundMusic1);
        }
    }


    /**
     * Looping is set before play so the track repeats without further calls, and the volume is
     * fixed at 0.5, half of full. When music is switched off the call does nothing and leaves the
     * Music untouched.
     */
    private void playBgMusic(Music bgMusic) {
        if (SettingsManager.isMusicOn()) {
            bgMusic.setLooping(true);
            bgMusic.setVolume(0.5f);
            bgMusic.play();
        }
    }

    /**
     * Music.stop rewinds to the start, so the next play begins from the beginning rather than
     * resuming.
     */
    private void stopBgMusic(Music bgMusic) {
        bgMusic.stop();
    }

    /**
     * Checks only backgroundMusic1, the one Music created in loadSoundsAndMusics.
     */
    public void stopAllBgMusic() {
        if (backgroundMusic1.isPlaying()) {
            backgroundMusic1.stop();
        }
    }

    /**
     * Called with the descriptor and cause when an asset fails to load; the empty body neither
     * logs nor rethrows it.
     */
    @Override
    public void error(AssetDescriptor aDescriptor, Throwable aThrowable) {
    }

    /**
     * Frees the native audio for every clip and the music created in loadSoundsAndMusics. The
     * static fields keep pointing at the disposed objects, so loadSoundsAndMusics must run again
     * before any play or stop call. Clearing instance makes getInstance build a new object next
     * time.
     */
    public void dispose() {
        buttonSound.dispose();
        coinSound.dispose();
        backgroundMusic1.dispose();
        monster1.dispose();
        monster2.dispose();
        monster3.dispose();
        monster4.dispose();
        monster5.dispose();
        effet.dispose();
        swipedialog.dispose();
        swipeplay.dispose();
        instance = null;
        // Each System.gc call only asks the JVM for a collection, and the runtime may ignore it.
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();
    }
}
