/*
 * Maps a numeric style id to a newly built wallpaper view. Ids 1 to 141 each map to one concrete
 * subclass of BaseWallpaperView, and any other id falls back to the same view as style 1. Ids 1 to
 * 60 get the bitmap file name as a fifth constructor argument, and ids 61 to 141 do not. Only
 * style 77 receives the Activity. The screenId argument is passed in the fourth position, which
 * the two views shown here treat as a palette index.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;

public class EffectFactory
{
    /**
     * Returns a new instance on every call, with nothing cached, so two calls with the same
     * arguments give two separate views. Every branch, the default included, ends in a return, so
     * the result is never null from this method itself. The cell width and height go straight
     * through to each constructor. Those views size their drawing from these numbers, so they
     * should match the area the view will fill. bitmapFileName is ignored for ids above 60, and
     * activity is ignored except for id 77.
     */
    public static BaseWallpaperView createEffect(int styleId, Context context, int cellWidth, int cellHeight, String bitmapFileName, Activity activity, int screenId) {

        // The lookup is a plain switch on the id, with no table or reflection. Adding a style
        // therefore means adding a case here. If that case is forgotten, the new id silently lands
        // in the default branch instead of failing.
        switch (styleId) {
            // Style 1 is also what the default branch builds. A request for id 0, a negative id or
            // anything above 141 looks the same to the caller as a request for style 1.
            case 1:
                return new GridPatternView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 2:
                return new ViewStyle2(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 3:
                return new ViewStyle3(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 4:
                return new GridWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 5:
                return new ViewStyle5(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 6:
                return new ViewStyle6(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 7:
                return new CircuitWallpaperView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 8:
                return new ViewStyle8(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 9:
                return new ViewStyle9(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 10:
                return new ViewStyle10(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 11:
                return new ViewStyle11(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 12:
                return new ViewStyle12(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 13:
                return new OrbitRingsView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 14:
                return new ViewStyle14(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 15:
                return new ViewStyle15(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 16:
                return new ViewStyle16(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 17:
                return new RadarView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 18:
                return new CircuitWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 19:
                return new ViewStyle19(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 20:
                return new LinePatternWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 21:
                return new ArcWallpaperView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 22:
                return new DashedWallpaperView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 23:
                return new ViewStyle23(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 24:
                return new ViewStyle24(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 25:
                return new PatternView2(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 26:
                return new ViewStyle26(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 27:
                return new RadialPatternView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 28:
                return new DoodleBackgroundView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 29:
                return new ViewStyle29(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 30:
                return new ArcPatternView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 31:
                return new GridPatternView2(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 32:
                return new ViewStyle32(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 33:
                return new RadialStarWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 34:
                return new ViewStyle34(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 35:
                return new BinaryRainView2(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 36:
                return new ViewStyle36(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 37:
                return new DigitRainView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 38:
                return new ViewStyle38(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 39:
                return new ViewStyle39(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 40:
                return new DotGridWallpaperView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 41:
                return new PatternWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 42:
                return new LayeredWaveView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 43:
                return new GradientWaveView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 44:
                return new RadialGradientWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 45:
                return new WaveView3(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 46:
                return new ViewStyle46(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 47:
                return new ViewStyle47(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 48:
                return new ViewStyle48(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 49:
                return new WavesWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            // From this case up to 60, every constructor still takes the five-argument form ending
            // with bitmapFileName, in the same order as the method's parameters.
            case 50:
                return new HillsWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 51:
                return new RotatingLinesView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 52:
                return new ViewStyle52(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 53:
                return new ViewStyle53(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 54:
                return new ViewStyle54(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 55:
                return new SpinningSectorView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 56:
                return new BeHappyWallpaperView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 57:
                return new ViewStyle57(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 58:
                return new WaveWallpaper(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 59:
                return new RingWallpaperView(context, cellWidth, cellHeight, screenId, bitmapFileName);
            case 60:
                return new ViewStyle60(context, cellWidth, cellHeight, screenId, bitmapFileName);
            // From id 61 onward, constructors take only context, cell width, cell height and
            // screenId. Any bitmap file name given for these ids has no effect.
            case 61:
                return new GradientBackgroundView(context, cellWidth, cellHeight, screenId);
            case 62:
                return new ViewStyle62(context, cellWidth, cellHeight, screenId);
            case 63:
                return new ViewStyle63(context, cellWidth, cellHeight, screenId);
            case 64:
                return new ConcentricCircleView(context, cellWidth, cellHeight, screenId);
            case 65:
                return new RingWallpaperView2(context, cellWidth, cellHeight, screenId);
            case 66:
                return new ViewStyle66(context, cellWidth, cellHeight, screenId);
            case 67:
                return new RotatingRayView(context, cellWidth, cellHeight, screenId);
            case 68:
                return new LoadingPetalView(context, cellWidth, cellHeight, screenId);
            case 69:
                return new CircleWallpaper(context, cellWidth, cellHeight, screenId);
            case 70:
                return new ViewStyle70(context, cellWidth, cellHeight, screenId);
            case 71:
                return new ViewStyle71(context, cellWidth, cellHeight, screenId);
            case 72:
                return new ViewStyle72(context, cellWidth, cellHeight, screenId);
            case 73:
                return new BubbleWallpaper(context, cellWidth, cellHeight, screenId);
            case 74:
                return new SunsetWallpaper(context, cellWidth, cellHeight, screenId);
            case 75:
                return new FaceIconView(context, cellWidth, cellHeight, screenId);
            case 76:
                return new ViewStyle76(context, cellWidth, cellHeight, screenId);
            // Style 77 is the only branch that passes the Activity on to the view. A caller that
            // gives a null activity affects only this style.
            case 77:
                return new ViewStyle77(context, cellWidth, cellHeight, screenId,activity);
            case 78:
                return new ViewStyle78(context, cellWidth, cellHeight, screenId);
            case 79:
                return new ViewStyle79(context, cellWidth, cellHeight, screenId);
            case 80:
                return new ViewStyle80(context, cellWidth, cellHeight, screenId);
            case 81:
                return new LandscapeWallpaper(context, cellWidth, cellHeight, screenId);
            case 82:
                return new DiamondGridView(context, cellWidth, cellHeight, screenId);
            case 83:
                return new ViewStyle83(context, cellWidth, cellHeight, screenId);
            case 84:
                return new ViewStyle84(context, cellWidth, cellHeight, screenId);
            case 85:
                return new ViewStyle85(context, cellWidth, cellHeight, screenId);
            case 86:
                return new ViewStyle86(context, cellWidth, cellHeight, screenId);
            case 87:
                return new ViewStyle87(context, cellWidth, cellHeight, screenId);
            case 88:
                return new LandscapeView3(context, cellWidth, cellHeight, screenId);
            case 89:
                return new LandscapeWallpaperView(context, cellWidth, cellHeight, screenId);
            case 90:
                return new WaveView(context, cellWidth, cellHeight, screenId);
            case 91:
                return new ViewStyle91(context, cellWidth, cellHeight, screenId);
            case 92:
                return new LandscapeView(context, cellWidth, cellHeight, screenId);
            case 93:
                return new ViewStyle93(context, cellWidth, cellHeight, screenId);
            case 94:
                return new ViewStyle94(context, cellWidth, cellHeight, screenId);
            case 95:
                return new WavePatternView(context, cellWidth, cellHeight, screenId);
            case 96:
                return new ViewStyle96(context, cellWidth, cellHeight, screenId);
            case 97:
                return new GradientWallpaper(context, cellWidth, cellHeight, screenId);
            case 98:
                return new LandscapePreview(context, cellWidth, cellHeight, screenId);
            case 99:
                return new ViewStyle99(context, cellWidth, cellHeight, screenId);
            case 100:
                return new ViewStyle100(context, cellWidth, cellHeight, screenId);
            case 101:
                return new WaveView2(context, cellWidth, cellHeight, screenId);
            case 102:
                return new ViewStyle102(context, cellWidth, cellHeight, screenId);
            case 103:
                return new ViewStyle103(context, cellWidth, cellHeight, screenId);
            case 104:
                return new GradientPatternView(context, cellWidth, cellHeight, screenId);
            case 105:
                return new PatternView(context, cellWidth, cellHeight, screenId);
            case 106:
                return new LinesWallpaper(context, cellWidth, cellHeight, screenId);
            case 107:
                return new SolidColorPreview(context, cellWidth, cellHeight, screenId);
            case 108:
                return new ViewStyle108(context, cellWidth, cellHeight, screenId);
            case 109:
                return new ViewStyle109(context, cellWidth, cellHeight, screenId);
            // LandscapeView2 uses the fourth argument as a palette index. It has four palettes, so
            // screenId 0 to 3 picks a palette, and any other value falls back to palette 0.
            case 110:
                return new LandscapeView2(context, cellWidth, cellHeight, screenId);
            case 111:
                return new WaveHeaderView(context, cellWidth, cellHeight, screenId);
            case 112:
                return new ConcentricCirclesView(context, cellWidth, cellHeight, screenId);
            case 113:
                return new GradientWaveView2(context, cellWidth, cellHeight, screenId);
            case 114:
                return new WaveView4(context, cellWidth, cellHeight, screenId);
            case 115:
                return new ViewStyle115(context, cellWidth, cellHeight, screenId);
            // Ids 116 and 117 are built the same way as the neighbouring styles, with the same
            // four arguments. Their results are returned as BaseWallpaperView like every other
            // case.
            case 116:
                return new ThemeConfig(context, cellWidth, cellHeight, screenId);
            case 117:
                return new LauncherPrefs(context, cellWidth, cellHeight, screenId);
            case 118:
                return new ViewStyle118(context, cellWidth, cellHeight, screenId);
            case 119:
                return new ViewStyle119(context, cellWidth, cellHeight, screenId);
            case 120:
                return new CityView(context, cellWidth, cellHeight, screenId);
            case 121:
                return new SunWallpaper(context, cellWidth, cellHeight, screenId);
            case 122:
                return new ViewStyle122(context, cellWidth, cellHeight, screenId);
            case 123:
                return new ViewStyle123(context, cellWidth, cellHeight, screenId);
            case 124:
                return new GeometricWallpaper(context, cellWidth, cellHeight, screenId);
            case 125:
                return new ViewStyle125(context, cellWidth, cellHeight, screenId);
            case 126:
                return new SceneView(context, cellWidth, cellHeight, screenId);
            case 127:
                return new GradientShapesView(context, cellWidth, cellHeight, screenId);
            case 128:
                return new ViewStyle128(context, cellWidth, cellHeight, screenId);
            case 129:
                return new ViewStyle129(context, cellWidth, cellHeight, screenId);
            case 130:
                return new ViewStyle130(context, cellWidth, cellHeight, screenId);
            case 131:
                return new IconPreview(context, cellWidth, cellHeight, screenId);
            case 132:
                return new ViewStyle132(context, cellWidth, cellHeight, screenId);
            case 133:
                return new ViewStyle133(context, cellWidth, cellHeight, screenId);
            case 134:
                return new ViewStyle134(context, cellWidth, cellHeight, screenId);
            // DotGridView treats screenId as an index into its twenty colours, so screenId 0 to 19
            // picks a colour. Any other value, such as 20, draws with colour 0.
            case 135:
                return new DotGridView(context, cellWidth, cellHeight, screenId);
            case 136:
                return new ViewStyle136(context, cellWidth, cellHeight, screenId);
            case 137:
                return new ViewStyle137(context, cellWidth, cellHeight, screenId);
            case 138:
                return new BinaryRainView(context, cellWidth, cellHeight, screenId);
            case 139:
                return new ViewStyle139(context, cellWidth, cellHeight, screenId);
            case 140:
                return new ViewStyle140(context, cellWidth, cellHeight, screenId);
            case 141:
                return new ViewStyle141(context, cellWidth, cellHeight, screenId);
            // Unknown ids are not reported as errors. They get the style 1 view, built with the
            // same five arguments, bitmapFileName included.
            default:
                return new GridPatternView(context, cellWidth, cellHeight, screenId, bitmapFileName);

        }
    }

}
