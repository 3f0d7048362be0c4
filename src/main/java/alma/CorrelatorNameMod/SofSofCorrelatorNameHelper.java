/*
 * Marshals a sequence of sequences of CorrelatorName, held in Java as a two-dimensional array
 * whose rows can differ in length. On the wire there is an outer count, and then, for each row,
 * its own count followed by its codes. Elements go through CorrelatorNameHelper. type() lazily
 * builds an alias over a sequence of sequences of the enum. insert and extract wrap write and read
 * for an Any, and extract rejects an Any of null kind.
 */
package alma.CorrelatorNameMod;

import org.omg.CORBA.TypeCode;

abstract public class SofSofCorrelatorNameHelper
{
  private static volatile TypeCode typeCode;
  public static void insert (org.omg.CORBA.Any any, CorrelatorName[][] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static CorrelatorName[][] extract (org.omg.CORBA.Any any)
  {
    if (any.type ().kind () == org.omg.CORBA.TCKind.tk_null)
      throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (typeCode == null)
    {
      synchronized (SofSofCorrelatorNameHelper.class)
      {
        // Nests two unbounded sequence TypeCodes (bound 0) around the enum TypeCode, which carries
        // the same id and names as in CorrelatorNameHelper.
        if (typeCode == null)
          typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "SofSofCorrelatorName", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init().create_sequence_tc (0, org.omg.CORBA.ORB.init().create_enum_tc(alma.CorrelatorNameMod.CorrelatorNameHelper.id(), "CorrelatorName", new String[] {"ALMA_ACA","ALMA_ACASPEC","ALMA_BASELINE","ALMA_BASELINE_ATF","ALMA_BASELINE_PROTO_OSF","HERSCHEL","IRAM_PDB","IRAM_30M_VESPA","IRAM_WILMA","NRAO_VLA","NRAO_WIDAR"}))));
      }
    }
    return typeCode;
  }

  public static String id ()
  {
    return "IDL:alma/CorrelatorNameMod/SofSofCorrelatorName:1.0";
  }

  public static CorrelatorName[][] read (org.omg.CORBA.portable.InputStream istream)
  {
    CorrelatorName value[][] = null;
    int _len0 = istream.read_long ();
    // check length is within bounds
    try {
       int available = istream.available();
       // Compares the outer count with the bytes the stream reports; the check applies only when
       // that count is positive.
       if(available > 0 && _len0 > available) throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException ex) { /* ignore */ }
    // Only the outer array is allocated here; each row stays null until the loop reads its own
    // length.
    value = new CorrelatorName[_len0][];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      int _len1 = istream.read_long ();
      // check length is within bounds
      try {
         int available = istream.available();
         // Each row's length is checked in the same way just before that row is allocated, so rows
         // are sized one by one as they arrive.
         if(available > 0 && _len1 > available) throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len1);
      }
      catch (java.io.IOException ex) { /* ignore */ }
      value[_o1] = new CorrelatorName[_len1];
      for (int _o2 = 0;_o2 < value[_o1].length; ++_o2)
        value[_o1][_o2] = alma.CorrelatorNameMod.CorrelatorNameHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CorrelatorName[][] value)
  {
    // For example, {{HERSCHEL}, {}} is written as the longs 2, 1, 5, 0, and an empty row still
    // writes its count of 0.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      ostream.write_long (value[_i0].length);
      for (int _i1 = 0;_i1 < value[_i0].length; ++_i1)
        alma.CorrelatorNameMod.CorrelatorNameHelper.write (ostream, value[_i0][_i1]);
    }
  }

}
