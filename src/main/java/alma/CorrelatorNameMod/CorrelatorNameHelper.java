/*
 * Converts CorrelatorName values to and from CORBA streams and Any values. On the wire a value is
 * a single long that holds its code. read and write do the stream work, and insert and extract
 * wrap them for an Any. type() builds the enum TypeCode once and caches it.
 */
package alma.CorrelatorNameMod;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class CorrelatorNameHelper {
  /**
   * volatile is needed by the double-checked locking in type(), so other threads see the fully
   * built TypeCode once the field is non-null.
   */
  private static volatile TypeCode typeCode;

  public static TypeCode type() {
    if (typeCode == null) {
      synchronized (CorrelatorNameHelper.class) {
        if (typeCode == null) {
          // The member names are listed in code order, so position i in the TypeCode matches code
          // i in CorrelatorName.
          typeCode = ORB.init().create_enum_tc(id(), "CorrelatorName",
              new String[] { "ALMA_ACA", "ALMA_ACASPEC", "ALMA_BASELINE", "ALMA_BASELINE_ATF", "ALMA_BASELINE_PROTO_OSF",
                  "HERSCHEL", "IRAM_PDB", "IRAM_30M_VESPA", "IRAM_WILMA", "NRAO_VLA", "NRAO_WIDAR" });
        }
      }
    }
    return typeCode;
  }

  public static void insert(Any any, CorrelatorName s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Closes the Any's input stream in finally, even when read throws; an IOException from close is
   * rethrown as a RuntimeException.
   */
  public static CorrelatorName extract(Any any) {
    InputStream inStream = any.create_input_stream();
    try {
      return read(inStream);
    } finally {
      try {
        inStream.close();
      } catch (IOException ex) {
        throw new RuntimeException("Unexpected exception " + ex.toString());
      }
    }
  }

  public static String id() {
    return "IDL:alma/CorrelatorNameMod/CorrelatorName:1.0";
  }

  public static CorrelatorName read(InputStream istream) {
    // A long outside 0..10 makes from_int throw BAD_PARAM.
    return CorrelatorName.from_int(istream.read_long());
  }

  public static void write(OutputStream ostream, CorrelatorName s) {
    // For example, HERSCHEL is written as the long 5.
    ostream.write_long(s.value());
  }
}
