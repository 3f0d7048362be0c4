/*
 * Marshals a CORBA sequence of CorrelatorName, held in Java as a one-dimensional array. On the
 * wire it is a long element count followed by each element's code, written through
 * CorrelatorNameHelper. type() lazily builds an alias TypeCode over an unbounded sequence of the
 * enum. insert and extract wrap write and read for an Any.
 */
package alma.CorrelatorNameMod;

import org.omg.CORBA.TypeCode;

abstract public class SofCorrelatorNameHelper
{
  private static volatile TypeCode typeCode;
  public static void insert (org.omg.CORBA.Any any, CorrelatorName[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static CorrelatorName[] extract (org.omg.CORBA.Any any)
  {
    // Throws BAD_OPERATION before any reading when the Any's type kind is tk_null.
    if (any.type ().kind () == org.omg.CORBA.TCKind.tk_null)
      throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (typeCode == null)
    {
      synchronized (SofCorrelatorNameHelper.class)
      {
        // A bound of 0 marks the sequence as unbounded; the inner enum TypeCode is built again
        // here with the same id and names as CorrelatorNameHelper.type().
        if (typeCode == null)
          typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "SofCorrelatorName", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init().create_enum_tc(alma.CorrelatorNameMod.CorrelatorNameHelper.id(), "CorrelatorName", new String[] {"ALMA_ACA","ALMA_ACASPEC","ALMA_BASELINE","ALMA_BASELINE_ATF","ALMA_BASELINE_PROTO_OSF","HERSCHEL","IRAM_PDB","IRAM_30M_VESPA","IRAM_WILMA","NRAO_VLA","NRAO_WIDAR"})));
      }
    }
    return typeCode;
  }

  public static String id ()
  {
    return "IDL:alma/CorrelatorNameMod/SofCorrelatorName:1.0";
  }

  public static CorrelatorName[] read (org.omg.CORBA.portable.InputStream istream)
  {
    CorrelatorName value[] = null;
    int _len0 = istream.read_long ();
    // check length is within bounds
    try {
       // Throws MARSHAL only when the stream reports a positive byte count below the length, e.g.
       // length 50 with 20 available; when available returns 0 or throws IOException, no check is
       // made.
       int available = istream.available();
       if(available > 0 && _len0 > available) throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException ex) { /* ignore */ }
    // A negative length passes the check above, and the array creation then throws
    // NegativeArraySizeException.
    value = new CorrelatorName[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = alma.CorrelatorNameMod.CorrelatorNameHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CorrelatorName[] value)
  {
    // For example, {ALMA_ACA, NRAO_WIDAR} is written as the longs 2, 0, 10.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      alma.CorrelatorNameMod.CorrelatorNameHelper.write (ostream, value[_i0]);
  }

}
