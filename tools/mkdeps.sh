#!/bin/bash
# Writes the flat dependency lists of deps/pom.xml and test-deps/pom.xml from a lock made by
#   python3 tools/lockgen.py tools/deps.txt target/lock
set -e
cd "$(dirname "$0")/.."
lock=${1:-target/lock}
for which in main test; do
  mod=deps; [ $which = test ] && mod=test-deps
  python3 - "$mod/pom.xml" "$lock/lock-$which.xml" <<'PY'
import sys,re
pom, frag = sys.argv[1], open(sys.argv[2]).read()
s = open(pom).read()
s = re.sub(r'(<!-- LOCK START -->\n).*?(\s*<!-- LOCK END -->)', lambda m: m.group(1) + frag.rstrip('\n') + m.group(2), s, flags=re.S)
open(pom, 'w').write(s)
PY
done
