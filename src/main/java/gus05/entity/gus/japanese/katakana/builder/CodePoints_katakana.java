/*
 * Integer code points for katakana letters, plus two marks, held as public constants for the
 * katakana builder to compose strings from. Only the first of each group is a literal; voiced and
 * semi-voiced forms are derived by adding 1 or 2 to their base, so the values run in one
 * contiguous ascending sequence.
 */
package gus05.entity.gus.japanese.katakana.builder;

@SuppressWarnings({"unused"})
public class CodePoints_katakana {

    // Each small form is exactly one below its full form, so A_SMALL 12449 pairs with A 12450, and
    // I_SMALL 12451 follows straight after.
    public final static int A_SMALL = 12449;
    public final static int A = 12450;

    public final static int I_SMALL = 12451;
    public final static int I = 12452;

    public final static int U_SMALL = 12453;
    public final static int U = 12454;

    public final static int E_SMALL = 12455;
    public final static int E = 12456;

    public final static int O_SMALL = 12457;
    public final static int O = 12458;

    public final static int KA = 12459;
    // GA is KA + 1 = 12460, which fills the gap before KI at 12461, so a base and its voiced form
    // always occupy two adjacent slots.
    public final static int GA = KA + 1;

    public final static int KI = 12461;
    public final static int GI = KI + 1;

    public final static int KU = 12463;
    public final static int GU = KU + 1;

    public final static int KE = 12465;
    public final static int GE = KE + 1;

    public final static int KO = 12467;
    public final static int GO = KO + 1;

    public final static int SA = 12469;
    public final static int ZA = SA + 1;

    public final static int SHI = 12471;
    public final static int JI = SHI + 1;

    public final static int SU = 12473;
    public final static int ZU = SU + 1;

    public final static int SE = 12475;
    public final static int ZE = SE + 1;

    public final static int SO = 12477;
    public final static int ZO = SO + 1;

    public final static int TA = 12479;
    public final static int DA = TA + 1;

    public final static int CHI = 12481;
    public final static int DJI = CHI + 1;

    // Here the row holds three values: TSU_SMALL 12483, TSU 12484 and DZU 12485, so TE starts at
    // 12486 rather than two slots on.
    public final static int TSU_SMALL = 12483;
    public final static int TSU = 12484;
    public final static int DZU = TSU + 1;

    public final static int TE = 12486;
    public final static int DE = TE + 1;

    public final static int TO = 12488;
    public final static int DO = TO + 1;

    public final static int NA = 12490;

    public final static int NI = 12491;

    public final static int NU = 12492;

    public final static int NE = 12493;

    public final static int NO = 12494;

    public final static int HA = 12495;
    // The H row uses three slots per letter: HA 12495, BA 12496, PA 12497, then HI at 12498.
    public final static int BA = HA + 1;
    public final static int PA = BA + 1;

    public final static int HI = 12498;
    public final static int BI = HI + 1;
    public final static int PI = BI + 1;

    public final static int FU = 12501;
    public final static int BU = FU + 1;
    public final static int PU = BU + 1;

    public final static int HE = 12504;
    public final static int BE = HE + 1;
    public final static int PE = BE + 1;

    public final static int HO = 12507;
    public final static int BO = HO + 1;
    public final static int PO = BO + 1;

    public final static int MA = 12510;

    public final static int MI = 12511;

    public final static int MU = 12512;

    public final static int ME = 12513;

    public final static int MO = 12514;

    public final static int YA_SMALL = 12515;
    public final static int YA = 12516;

    public final static int YU_SMALL = 12517;
    public final static int YU = 12518;

    public final static int YO_SMALL = 12519;
    public final static int YO = 12520;

    public final static int RA = 12521;

    public final static int RI = 12522;

    public final static int RU = 12523;

    public final static int RE = 12524;

    public final static int RO = 12525;

    // WA_SMALL 12526 sits one below WA 12527, following the same small-then-full order as the
    // vowels, YA, YU, YO and TSU.
    public final static int WA_SMALL = 12526;
    public final static int WA = 12527;

    public final static int WI = 12528;

    public final static int WE = 12529;

    public final static int WO = 12530;

    // N at 12531 is the highest letter value here; LINE at 12540 lies above it.
    public final static int N = 12531;

    // POINT at 12290 is below A_SMALL, so a range check from A_SMALL to N excludes both POINT and
    // LINE.
    public final static int POINT = 12290;

    public final static int LINE = 12540;
}
