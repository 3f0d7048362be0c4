/*
 * Represents a closed set of eleven correlator names as shared constant objects, each holding a
 * fixed int code from 0 to 10. from_int turns a code back into its constant, and toString turns a
 * constant into its label; both throw BAD_PARAM for any other code. The codes are what travel over
 * the wire through CorrelatorNameHelper. readResolve keeps deserialized objects identical to the
 * constants, so callers can compare them with == or switch on value().
 */
package alma.CorrelatorNameMod;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CorrelatorName implements IDLEntity {
  /**
   * Holds this instance's code; the constructor always overwrites the -1 initializer, so every
   * constant below carries its own code.
   */
  private int value = (-1);
  public static final int _ALMA_ACA = 0;
  /**
   * Each constant comes as a pair: the int code, usable as a switch label, and the single shared
   * instance built from it.
   */
  public static final CorrelatorName ALMA_ACA = new CorrelatorName(_ALMA_ACA);
  public static final int _ALMA_ACASPEC = 1;
  public static final CorrelatorName ALMA_ACASPEC = new CorrelatorName(_ALMA_ACASPEC);
  public static final int _ALMA_BASELINE = 2;
  public static final CorrelatorName ALMA_BASELINE = new CorrelatorName(_ALMA_BASELINE);
  public static final int _ALMA_BASELINE_ATF = 3;
  public static final CorrelatorName ALMA_BASELINE_ATF = new CorrelatorName(_ALMA_BASELINE_ATF);
  public static final int _ALMA_BASELINE_PROTO_OSF = 4;
  public static final CorrelatorName ALMA_BASELINE_PROTO_OSF = new CorrelatorName(_ALMA_BASELINE_PROTO_OSF);
  public static final int _HERSCHEL = 5;
  public static final CorrelatorName HERSCHEL = new CorrelatorName(_HERSCHEL);
  public static final int _IRAM_PDB = 6;
  public static final CorrelatorName IRAM_PDB = new CorrelatorName(_IRAM_PDB);
  public static final int _IRAM_30M_VESPA = 7;
  public static final CorrelatorName IRAM_30M_VESPA = new CorrelatorName(_IRAM_30M_VESPA);
  public static final int _IRAM_WILMA = 8;
  public static final CorrelatorName IRAM_WILMA = new CorrelatorName(_IRAM_WILMA);
  public static final int _NRAO_VLA = 9;
  public static final CorrelatorName NRAO_VLA = new CorrelatorName(_NRAO_VLA);
  public static final int _NRAO_WIDAR = 10;
  public static final CorrelatorName NRAO_WIDAR = new CorrelatorName(_NRAO_WIDAR);

  public int value() {
    return value;
  }

  /**
   * Returns the existing shared instance and never a new one, so from_int(9) == NRAO_VLA holds; a
   * code outside 0..10, such as 11 or -1, throws BAD_PARAM.
   */
  public static CorrelatorName from_int(int value) {
    switch (value) {
    case _ALMA_ACA:
      return ALMA_ACA;
    case _ALMA_ACASPEC:
      return ALMA_ACASPEC;
    case _ALMA_BASELINE:
      return ALMA_BASELINE;
    case _ALMA_BASELINE_ATF:
      return ALMA_BASELINE_ATF;
    case _ALMA_BASELINE_PROTO_OSF:
      return ALMA_BASELINE_PROTO_OSF;
    case _HERSCHEL:
      return HERSCHEL;
    case _IRAM_PDB:
      return IRAM_PDB;
    case _IRAM_30M_VESPA:
      return IRAM_30M_VESPA;
    case _IRAM_WILMA:
      return IRAM_WILMA;
    case _NRAO_VLA:
      return NRAO_VLA;
    case _NRAO_WIDAR:
      return NRAO_WIDAR;
    default:
      throw new BAD_PARAM();
    }
  }

  @Override
  public String toString() {
    // The default branch is reached only by an instance built through the protected constructor
    // with a code outside 0..10.
    switch (value) {
    case _ALMA_ACA:
      return "ALMA_ACA";
    case _ALMA_ACASPEC:
      return "ALMA_ACASPEC";
    case _ALMA_BASELINE:
      return "ALMA_BASELINE";
    case _ALMA_BASELINE_ATF:
      return "ALMA_BASELINE_ATF";
    case _ALMA_BASELINE_PROTO_OSF:
      return "ALMA_BASELINE_PROTO_OSF";
    case _HERSCHEL:
      return "HERSCHEL";
    case _IRAM_PDB:
      return "IRAM_PDB";
    case _IRAM_30M_VESPA:
      return "IRAM_30M_VESPA";
    case _IRAM_WILMA:
      return "IRAM_WILMA";
    case _NRAO_VLA:
      return "NRAO_VLA";
    case _NRAO_WIDAR:
      return "NRAO_WIDAR";
    default:
      throw new BAD_PARAM();
    }
  }

  protected CorrelatorName(int value) {
    this.value = value;
  }

  private static final long serialVersionUID = 1L;

  /**
   * Java serialization calls this after reading an instance and uses the returned object in its
   * place, so a deserialized ALMA_ACA is the same object as the constant; a stored code outside
   * 0..10 makes deserialization throw BAD_PARAM.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
