/*
 * Values shared between the screens: the canvas size and background that ChooseBackground picks for
 * CreatePoster, the last poster that Save wrote, and the resources the editor offers.
 */
package galratia.postermakerfree;

import java.io.File;

public class Contstants {
    public static int width, height;
    /** 1 when CreatePoster is opened from ChooseBackground with a size and background chosen. */
    public static int activtyselection;
    public static int resourcebg;
    public static File filetosave;

    /** Font files under assets/. */
    public static String[] fonts = {"fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};

    public static int[] backgrounds = {R.drawable.bg_sunny, R.drawable.bg_sky};
    public static int[] textures = {R.drawable.texture_brick, R.drawable.texture_grass};

    // Clip-art, one array per category strip of the editor.
    public static int[] sale = {R.drawable.clip_sale};
    public static int[] offer = {R.drawable.clip_offer};
    public static int[] ribbons = {R.drawable.clip_ribbons};
    public static int[] amazing = {R.drawable.clip_amazing};
    public static int[] birthday = {R.drawable.clip_birthday};
    public static int[] border = {R.drawable.clip_border};
    public static int[] cars = {R.drawable.clip_cars};
    public static int[] circles = {R.drawable.clip_circles};
    public static int[] coffee = {R.drawable.clip_coffee};
    public static int[] education = {R.drawable.clip_education};
    public static int[] excersise = {R.drawable.clip_excersise};
    public static int[] fruites = {R.drawable.clip_fruites};
    public static int[] holi = {R.drawable.clip_holi};
    public static int[] loveText = {R.drawable.clip_lovetext};
    public static int[] music = {R.drawable.clip_music};
    public static int[] nature = {R.drawable.clip_nature};
    public static int[] shapes = {R.drawable.clip_shapes};
    public static int[] teacup = {R.drawable.clip_teacup};
    public static int[] animals = {R.drawable.clip_animals};
    public static int[] cartoons = {R.drawable.clip_cartoons};
    public static int[] flatribbons = {R.drawable.clip_flatribbons};
}
