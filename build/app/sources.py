#!/usr/bin/env python3
"""Keeps the one list of sources not yet in the build: the exclude lines between BEGIN EXCLUDES and END EXCLUDES in
build/app/pom.xml, written as the fewest folder (dir/**) and file patterns that cover them.
  sources.py add PATH...      bring files or folders (relative to src/main/java) into the build
  sources.py remove PATH...   take them out again
  sources.py list             the excluded files, one a line"""
import os, re, sys

here = os.path.dirname(os.path.abspath(__file__))
pom = os.path.join(here, "pom.xml")
src = os.path.normpath(os.path.join(here, "../../src/main/java"))
all_files = sorted(os.path.relpath(os.path.join(d, n), src) for d, _, fs in os.walk(src) for n in fs)
text = open(pom).read()
begin, end = text.index("<!-- BEGIN EXCLUDES -->"), text.index("<!-- END EXCLUDES -->")
patterns = re.findall(r'<exclude name="([^"]+)"/>', text[begin:end])

def matches(f, p):
    return f.startswith(p[:-2]) if p.endswith("**") else f == p
excluded = {f for f in all_files if any(matches(f, p) for p in patterns)}
cmd, args = sys.argv[1], [a.rstrip("/") for a in sys.argv[2:]]
chosen = {f for f in all_files for a in args if a in (".", "") or f == a or f.startswith(a + "/")}
if cmd == "add":
    excluded -= chosen
elif cmd == "remove":
    excluded |= chosen
elif cmd == "list":
    print("\n".join(sorted(excluded)))
    sys.exit(0)

def cover(folder):
    files = [f for f in all_files if f.startswith(folder)]
    if files and all(f in excluded for f in files):
        return [folder + "**"]
    out = []
    subdirs = sorted({f[len(folder):].split("/")[0] for f in files if "/" in f[len(folder):]})
    for f in files:
        if "/" not in f[len(folder):] and f in excluded:
            out.append(f)
    for s in subdirs:
        out += cover(folder + s + "/")
    return out
lines = "".join(f'\n                    <exclude name="{p}"/>' for p in cover(""))
text = text[:begin] + "<!-- BEGIN EXCLUDES -->" + lines + "\n                    " + text[end:]
open(pom, "w").write(text)
print(f"{len(excluded)} files not yet in the build")
