package app.model;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<ClassInfo>; declares no members.
 */
public final class RankListToken2 extends d.e.a.c.a_2<ArrayList<ClassInfo>> {}
