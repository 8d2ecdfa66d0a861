/*
 * Moves a group reader forward and counts nodes along the way, reporting node boundaries to a
 * NodeSink through enterNode and exitNode. countNodesInGroup and skipGroupAt only delegate to
 * countNodesForKey and skipToGroupEnd.
 */
package unnamed;

public abstract class ComposerNodes {

	public static final int countNodesInGroup(androidx.compose.runtime.g reader, GroupKey group, NodeSink writer) {
		return countNodesForKey(reader, group, writer);
	}

	public static final void skipGroupAt(androidx.compose.runtime.g reader, NodeSink writer, int group) {
		skipToGroupEnd(reader, writer, group);
	}

	public static final int countNodesForKey(androidx.compose.runtime.g reader, GroupKey group, NodeSink writer) {
		int start = reader.G(group);
		androidx.compose.runtime.b.Q(reader.a0() < start);

		// The reader is first advanced to the end of group start. Counting then resumes from the
		// total already gathered in the enclosing parent.
		skipToGroupEnd(reader, writer, start);
		int nodeCount = countNodesInParent(reader);

		while (reader.a0() < start) {
			if (reader.l0(start)) {
				if (reader.q0()) {
					writer.enterNode(reader.A0(reader.a0()));
					// Entering a node resets the running count to zero.
					nodeCount = 0;
				}
				reader.b1();
			} else {
				nodeCount += reader.U0();
			}
		}

		androidx.compose.runtime.b.Q(reader.a0() == start);

		return nodeCount;
	}

	public static final int countNodesInParent(androidx.compose.runtime.g reader) {
		int current = reader.a0();
		int end = reader.c0();
		while (end >= 0 && !reader.r0(end)) {
			end = reader.E0(end);
		}

		int start = end + 1;
		int nodeCount = 0;
		while (start < current) {
			if (reader.m0(current, start)) {
				if (reader.r0(start)) {
					nodeCount = 0;
				}
				start++;
			} else {
				// Each position adds 1 when r0 holds for it, and otherwise adds C0's value. The
				// scan then jumps ahead by j0 positions.
				nodeCount += reader.r0(start) ? 1 : reader.C0(start);
				start += reader.j0(start);
			}
		}

		return nodeCount;
	}

	public static final void skipToGroupEnd(androidx.compose.runtime.g reader, NodeSink writer, int group) {
		while (!reader.n0(group)) {
			reader.V0();
			if (reader.r0(reader.c0())) writer.exitNode();
			reader.T();
		}
	}
}
