#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml from the R.java files that the tree holds under src/main/java, so that
their numeric ids keep their values: one <public> per field whose resource the build defines (src/main/res or an
AAR's res, unpacked by the deps module into deps/target/aars). attr and anim can't be pinned: aapt 1 gives attr
the type id 0x01, which those files give to anim. Fields whose resource no file defines are listed on stdout; the
ids of such layouts stay free (see RESERVED_TYPES).
Run from the root after a build of the deps module: python3 tools/public_xml.py"""
import collections, glob, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SKIP = {'attr', 'anim', 'styleable'}
RESERVED_TYPES = ('layout',)
MAX_RES_VERSION = 30
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}

def r_fields():
    out = {}  # (type, field) -> id
    for f in sorted(glob.glob(os.path.join(ROOT, 'src/main/java/**/R.java'), recursive=True)):
        cur = None
        for line in open(f, encoding='utf-8'):
            m = re.search(r'class (\w+)\s*\{', line)
            if m: cur = m.group(1); continue
            m = re.search(r'^\s*(?:public static final int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)  # also the fields that a static block sets
            if m and cur and cur not in SKIP:
                v = int(m.group(2), 0)
                key = (cur, m.group(1))
                if key in out and out[key] != v: print(f'conflict: {key} {out[key]:#x} {v:#x}', file=sys.stderr)
                out[key] = v
    return out

def defined(res_dirs):
    names = collections.defaultdict(set)  # type -> resource names
    for rd in res_dirs:
        for d in sorted(os.listdir(rd)):
            full = os.path.join(rd, d)
            if not os.path.isdir(full): continue
            base = d.split('-')[0]
            v = re.search(r'-v(\d+)$', d)
            if v and int(v.group(1)) > MAX_RES_VERSION: continue  # aapt skips it (app/pom.xml's maxResVersion)
            for fn in os.listdir(full):
                p = os.path.join(full, fn)
                if base == 'values':
                    if not fn.endswith('.xml') or fn == 'public.xml': continue
                    t = open(p, encoding='utf-8', errors='replace').read()
                    for tag, name in re.findall(r'<([\w-]+)\s+[^>]*?name="([^"]+)"', t):
                        if tag in VALUE_TAGS: names[VALUE_TAGS[tag]].add(name)
                    for m in re.finditer(r'<item\b([^>]*)>', t):
                        a = m.group(1)
                        ty = re.search(r'type="([^"]+)"', a); nm = re.search(r'name="([^"]+)"', a)
                        if ty and nm: names[ty.group(1)].add(nm.group(1))
                elif not fn.startswith('.'):  # aapt ignores such files
                    names[base].add(re.sub(r'(\.9)?\.[^.]+$', '', fn))
                    if fn.endswith('.xml'):
                        for i in re.findall(r'@\+id/([\w.]+)', open(p, encoding='utf-8', errors='replace').read()):
                            names['id'].add(i)
    return names

def main():
    res_dirs = [os.path.join(ROOT, 'src/main/res')] + sorted(glob.glob(os.path.join(ROOT, 'deps/target/aars/*/res')))
    if len(res_dirs) == 1: sys.exit('build the deps module first (mvn -pl deps install): its AAR resources are needed')
    names = defined(res_dirs)
    fields = r_fields()
    byid = {}
    lines, missing = [], collections.defaultdict(list)
    for (ty, field), v in sorted(fields.items(), key=lambda kv: kv[1]):
        cand = {n.replace('.', '_'): n for n in names.get(ty, ())}
        if field not in cand:
            missing[ty].append(field); continue
        if v in byid: print(f'id {v:#x} named twice: {byid[v]} and {(ty, field)}', file=sys.stderr); continue
        byid[v] = (ty, field)
        if ty == 'id':  # aapt 1 reads public.xml before the @+id of layouts: the id is declared here too
            lines.append(f'    <item type="id" name="{cand[field]}" />')
        lines.append(f'    <public type="{ty}" name="{cand[field]}" id="0x{v:08x}" />')
    # A layout that the R.java files name but no file defines keeps its id free: aapt would give it to another layout,
    # which those files' data binding mappers would then claim. So every other layout gets an id here, outside theirs.
    for ty in RESERVED_TYPES:
        taken = {v for (t, _), v in fields.items() if t == ty}
        if not taken: continue
        prefix = collections.Counter(v >> 16 for v in taken).most_common(1)[0][0] << 16
        pinned = {f for (t, f) in byid.values() if t == ty}
        entry = 0
        for name in sorted(n for n in names.get(ty, ()) if n.replace('.', '_') not in pinned):
            while prefix | entry in taken: entry += 1
            lines.append(f'    <public type="{ty}" name="{name}" id="0x{prefix | entry:08x}" />')
            entry += 1
    with open(os.path.join(ROOT, 'src/main/res/values/public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public_xml.py from the R.java files of src/main/java: their ids stay. -->\n<resources>\n')
        f.write('\n'.join(lines) + '\n</resources>\n')
    print(f'{sum(1 for l in lines if "<public" in l)} ids pinned; {sum(map(len, missing.values()))} fields of those R.java files have no resource yet:')
    for ty, l in sorted(missing.items()): print(f'  {ty} ({len(l)}): {" ".join(l)}')

if __name__ == '__main__':
    main()
