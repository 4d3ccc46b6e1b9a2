/*
 * Holds a large set of public mutable int fields, grouped by letter from A to Z, together with a
 * fixed array of twelve handlers that each receive this object. Each group has a reg field with
 * three numbered variants and a bank field with numbered variants; groups A to F carry bankX0 to
 * bankX2 while G to Z stop at bankX1. No method here reads or writes the fields, so their meaning
 * comes from what the handlers and other callers do with them; all start at zero.
 */
package app.core2;

public final class RegisterBank {
    /**
     * Group A shows the eight-field shape that repeats for B to F.
     */
    public int regA;
    public int regA0;
    public int regA1;
    public int regA2;
    public int bankA;
    public int bankA0;
    public int bankA1;
    public int bankA2;

    public int regB;
    public int regB0;
    public int regB1;
    public int regB2;
    public int bankB;
    public int bankB0;
    public int bankB1;
    public int bankB2;

    public int regC;
    public int regC0;
    public int regC1;
    public int regC2;
    public int bankC;
    public int bankC0;
    public int bankC1;
    public int bankC2;

    public int regD;
    public int regD0;
    public int regD1;
    public int regD2;
    public int bankD;
    public int bankD0;
    public int bankD1;
    public int bankD2;

    public int regE;
    public int regE0;
    public int regE1;
    public int regE2;
    public int bankE;
    public int bankE0;
    public int bankE1;
    public int bankE2;

    public int regF;
    public int regF0;
    public int regF1;
    public int regF2;
    public int bankF;
    public int bankF0;
    public int bankF1;
    public int bankF2;

    /**
     * From G onward each group has seven fields, with no bankX2.
     */
    public int regG;
    public int regG0;
    public int regG1;
    public int regG2;
    public int bankG;
    public int bankG0;
    public int bankG1;

    public int regH;
    public int regH0;
    public int regH1;
    public int regH2;
    public int bankH;
    public int bankH0;
    public int bankH1;

    public int regI;
    public int regI0;
    public int regI1;
    public int regI2;
    public int bankI;
    public int bankI0;
    public int bankI1;

    public int regJ;
    public int regJ0;
    public int regJ1;
    public int regJ2;
    public int bankJ;
    public int bankJ0;
    public int bankJ1;

    public int regK;
    public int regK0;
    public int regK1;
    public int regK2;
    public int bankK;
    public int bankK0;
    public int bankK1;

    public int regL;
    public int regL0;
    public int regL1;
    public int regL2;
    public int bankL;
    public int bankL0;
    public int bankL1;

    public int regM;
    public int regM0;
    public int regM1;
    public int regM2;
    public int bankM;
    public int bankM0;
    public int bankM1;

    public int regN;
    public int regN0;
    public int regN1;
    public int regN2;
    public int bankN;
    public int bankN0;
    public int bankN1;

    public int regO;
    public int regO0;
    public int regO1;
    public int regO2;
    public int bankO;
    public int bankO0;
    public int bankO1;

    public int regP;
    public int regP0;
    public int regP1;
    public int regP2;
    public int bankP;
    public int bankP0;
    public int bankP1;

    public int regQ;
    public int regQ0;
    public int regQ1;
    public int regQ2;
    public int bankQ;
    public int bankQ0;
    public int bankQ1;

    public int regR;
    public int regR0;
    public int regR1;
    public int regR2;
    public int bankR;
    public int bankR0;
    public int bankR1;

    public int regS;
    public int regS0;
    public int regS1;
    public int regS2;
    public int bankS;
    public int bankS0;
    public int bankS1;

    public int regT;
    public int regT0;
    public int regT1;
    public int regT2;
    public int bankT;
    public int bankT0;
    public int bankT1;

    public int regU;
    public int regU0;
    public int regU1;
    public int regU2;
    public int bankU;
    public int bankU0;
    public int bankU1;

    public int regV;
    public int regV0;
    public int regV1;
    public int regV2;
    public int bankV;
    public int bankV0;
    public int bankV1;

    public int regW;
    public int regW0;
    public int regW1;
    public int regW2;
    public int bankW;
    public int bankW0;
    public int bankW1;

    public int regX;
    public int regX0;
    public int regX1;
    public int regX2;
    public int bankX;
    public int bankX0;
    public int bankX1;

    public int regY;
    public int regY0;
    public int regY1;
    public int regY2;
    public int bankY;
    public int bankY0;
    public int bankY1;

    public int regZ;
    public int regZ0;
    public int regZ1;
    public int regZ2;
    public int bankZ;
    public int bankZ0;
    public int bankZ1;

    /**
     * Built as the last field initializer, so every int field already exists, at zero, when each
     * handler is constructed, but this array is still null inside those constructors, since the
     * handlers get this before the RegisterBank constructor finishes. FlagHandler and
     * SwitchHandler appear twice, with arguments 0 and 1, and positions in the array are fixed, so
     * reordering changes which handler sits at each index. The array reference is final but its
     * slots can be reassigned.
     */
    public final BankHandler[] handlers = new BankHandler[] {
        new FlagHandler(this, 0), new SwitchHandler(this, 0), new dispatch.IndexedHandler(this, 2), new observe.BankObserver(this), new BankReader(this),
        new store.BankWriter(this), new FlagHandler(this, 1), new BankUpdater(this), new codec.BankDecoder(this, 4), new SwitchHandler(this, 1),
        new MetadataPeeker(this), new BankFinalizer(this)
    };
}
