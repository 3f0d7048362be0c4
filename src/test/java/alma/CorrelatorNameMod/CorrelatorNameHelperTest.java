/*
 * Checks the correlator-name enum and its Any helpers. It verifies the mapping between codes,
 * constants and names, serialization identity, round trips of single values and sequences nested
 * one to three deep, the exact CDR layout of a nested sequence, and the rejection of an empty Any
 * or a count larger than the data.
 */
package alma.CorrelatorNameMod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

class CorrelatorNameHelperTest {
  /**
   * One ORB serves every test, since each test only needs it to create Any values.
   */
  private static final ORB ORB_SINGLETON = ORB.init();
  /**
   * The index of each name is its integer code, so the loop below can use the same counter for
   * both.
   */
  private static final String[] NAMES = { "ALMA_ACA", "ALMA_ACASPEC", "ALMA_BASELINE", "ALMA_BASELINE_ATF",
      "ALMA_BASELINE_PROTO_OSF", "HERSCHEL", "IRAM_PDB", "IRAM_30M_VESPA", "IRAM_WILMA", "NRAO_VLA", "NRAO_WIDAR" };

  @Test
  void codesMapToTheirConstantsAndNames() throws Exception {
    for (int code = 0; code < NAMES.length; code++) {
      CorrelatorName name = CorrelatorName.from_int(code);
      assertEquals(code, name.value());
      assertEquals(NAMES[code], name.toString());
      // Reflection fetches the public static field of that name, and assertSame requires it to be
      // the very instance from_int returns.
      assertSame(name, CorrelatorName.class.getField(NAMES[code]).get(null));
      assertEquals(NAMES[code], CorrelatorNameHelper.type().member_name(code));
    }
    assertThrows(BAD_PARAM.class, () -> CorrelatorName.from_int(-1));
    // The codes run from 0 to 10, so both -1 and 11 fall outside and raise BAD_PARAM.
    assertThrows(BAD_PARAM.class, () -> CorrelatorName.from_int(NAMES.length));
  }

  @Test
  void deserializedConstantIsTheSharedInstance() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(CorrelatorName.IRAM_WILMA);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      // assertSame asserts that readObject yields the existing constant, not a new object with the
      // same value.
      assertSame(CorrelatorName.IRAM_WILMA, in.readObject());
    }
  }

  @Test
  void anyRoundTripsEnumAndSequences() {
    Any any = ORB_SINGLETON.create_any();
    CorrelatorNameHelper.insert(any, CorrelatorName.NRAO_VLA);
    assertSame(CorrelatorName.NRAO_VLA, CorrelatorNameHelper.extract(any));

    CorrelatorName[] row = { CorrelatorName.ALMA_ACA, CorrelatorName.NRAO_WIDAR };
    SofCorrelatorNameHelper.insert(any, row);
    assertArrayEquals(row, SofCorrelatorNameHelper.extract(any));

    // The middle entry is an empty row, so the round trip also covers a zero count.
    CorrelatorName[][] rows = { row, {}, { CorrelatorName.HERSCHEL } };
    SofSofCorrelatorNameHelper.insert(any, rows);
    assertArrayEquals(rows, SofSofCorrelatorNameHelper.extract(any));

    CorrelatorName[][][] cube = { rows, {}, { {}, { CorrelatorName.IRAM_PDB } } };
    SofSofSofCorrelatorNameHelper.insert(any, cube);
    assertArrayEquals(cube, SofSofSofCorrelatorNameHelper.extract(any));
  }

  @Test
  void wireLayoutIsCountsThenCodesDepthFirst() {
    Any any = ORB_SINGLETON.create_any();
    SofSofSofCorrelatorNameHelper.insert(any,
        new CorrelatorName[][][] { { { CorrelatorName.HERSCHEL, CorrelatorName.IRAM_PDB } } });
    InputStream in = any.create_input_stream();
    int[] wire = new int[5];
    for (int i = 0; i < wire.length; i++) {
      wire[i] = in.read_long();
    }
    // The values trace as outer count 1, middle count 1, inner count 2, then HERSCHEL code 5 and
    // IRAM_PDB code 6, each a CORBA long, with counts before the elements, depth first.
    assertArrayEquals(new int[] { 1, 1, 2, 5, 6 }, wire);
  }

  @Test
  void emptyAnyAndOversizedCountAreRejected() {
    Any empty = ORB_SINGLETON.create_any();
    // An Any that was never filled raises BAD_OPERATION from all three extract helpers.
    assertThrows(BAD_OPERATION.class, () -> SofCorrelatorNameHelper.extract(empty));
    assertThrows(BAD_OPERATION.class, () -> SofSofCorrelatorNameHelper.extract(empty));
    assertThrows(BAD_OPERATION.class, () -> SofSofSofCorrelatorNameHelper.extract(empty));

    Any oversized = ORB_SINGLETON.create_any();
    OutputStream out = oversized.create_output_stream();
    // The stream is written directly, so read is called instead of extract; a count of 1000
    // followed by only one code makes it throw MARSHAL.
    out.write_long(1000);
    out.write_long(CorrelatorName._HERSCHEL);
    assertThrows(MARSHAL.class, () -> SofCorrelatorNameHelper.read(oversized.create_input_stream()));
  }
}
