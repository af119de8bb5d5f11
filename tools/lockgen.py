#!/usr/bin/env python3
"""Compute a flat, Gradle-like (highest version wins) dependency lock for AndroidX/AAR
dependencies using only the Maven client (dependency:tree = collect only, no jar download).
Usage: lockgen.py deps.txt out_dir
deps.txt lines: group:artifact:version[:type][:scope]   (# comments)
             or pin group:artifact:version          (initial dependencyManagement pin)
             or force group:artifact:version        (a pin that no request raises)
             or skip group[:artifact]               (left out of the lock; group may end in *)
"""
import re, subprocess, sys, os

M2 = os.path.expanduser('~/.m2/repository')
DEPPLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            # qualifiers: alpha < beta < rc < (release)
            q = {'alpha': 0, 'beta': 1, 'rc': 2}
            m = re.match(r'([a-z]+)(\d*)', p)
            if m and m.group(1) in q: out.append((1, q[m.group(1)], m.group(2).zfill(5)))
            else: out.append((1, 3, p))
    return out

def vmax(vs): return max(vs, key=vkey)

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def served_versions(g, a):
    f = f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"
    if not os.path.exists(f): return None
    return re.findall(r'<version>([^<]+)</version>', open(f).read())

def write_pom(d, deps, pins):
    dm = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
                 for (g, a), v in sorted(pins.items()) for t in ('jar', 'aar'))
    ds = ''
    for g, a, v, t, s in deps:
        ds += f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type><scope>{s}</scope></dependency>\n'
    open(f'{d}/pom.xml', 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>
{dm}</dependencies></dependencyManagement>
<dependencies>
{ds}</dependencies></project>''')

def main():
    src, out = sys.argv[1], sys.argv[2]
    os.makedirs(out, exist_ok=True)
    deps, pins, forced, skips = [], {}, set(), []
    for line in open(src):
        line = line.split('#')[0].strip()
        if not line: continue
        if line.startswith('pin '):
            g, a, v = line[4:].split(':'); pins[(g, a)] = v; continue
        if line.startswith('skip '):
            skips.append(line[5:].strip()); continue
        if line.startswith('force '):
            g, a, v = line[6:].split(':'); pins[(g, a)] = v; forced.add((g, a)); continue
        p = line.split(':')
        g, a, v = p[:3]; t = p[3] if len(p) > 3 and p[3] else 'jar'; s = p[4] if len(p) > 4 else 'compile'
        deps.append((g, a, v, t, s))
    for it in range(200):
        write_pom(out, deps, pins)
        r = subprocess.run(['mvn', '-B', '-f', f'{out}/pom.xml', f'{DEPPLUGIN}:tree', '-DoutputType=tgf',
                            f'-DoutputFile={out}/tree.tgf'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        changed = False
        for g, a, v in re.findall(r'The POM for ([^:\s]+):([^:\s]+):[a-z]+:([^\s]+) is missing', log):
            sv = served_versions(g, a)
            if sv is None:
                subprocess.run([sys.executable, __file__, '--meta', f'{g}:{a}', f'{out}/meta'])
                sv = served_versions(g, a) or []
            higher = sorted([x for x in sv if vkey(x) > vkey(v) and not re.search('alpha|beta|rc', x)], key=vkey)
            if (g, a) in forced: print(f'  forced version not served: {g}:{a}:{v}'); continue
            if higher and pins.get((g, a)) != higher[0]:
                print(f'  not served: {g}:{a}:{v} -> pin {higher[0]}'); pins[(g, a)] = higher[0]; changed = True
            elif not higher:
                print(f'  not served and nothing higher: {g}:{a}:{v}')
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', log)
        if m:
            # only the last element of each path is the conflicting artifact
            last = [seg.split(' -> ')[-1] for seg in m.group(1).split(', ')]
            vs = {}
            for l in last:
                mm = re.match(r'([\w.\-]+):([\w.\-]+):[a-z]+:\[?([\w.\-]+)', l)
                if mm: vs.setdefault((mm.group(1), mm.group(2)), []).append(mm.group(3))
            for (g, a), l in vs.items():
                if pins.get((g, a)) != vmax(l):
                    pins[(g, a)] = vmax(l); print(f'  conflict {g}:{a} {sorted(set(l), key=vkey)} -> pin {pins[(g, a)]}')
                    changed = True
        if 'BUILD SUCCESS' in log and not changed:
            # Gradle semantics: highest requested version wins. Look at every request in the verbose tree.
            rv = subprocess.run(['mvn', '-B', '-f', f'{out}/pom.xml', f'{DEPPLUGIN}:tree', '-Dverbose',
                                 f'-DoutputFile={out}/tree-verbose.txt'], capture_output=True, text=True)
            req = {}
            for line in open(f'{out}/tree-verbose.txt'):
                for g, a, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):([\w.\-]+):', line):
                    req.setdefault((g, a), set()).add(v)
                    mm = re.search(r'version managed from \[?([\w.\-]+)', line)
                    if mm: req[(g, a)].add(mm.group(1))
                    break
            # Gradle dependency constraints are published as <dependencyManagement> in the POMs: honour them
            for (g, a), vs in list(req.items()):
                for v in vs:
                    pp = pom_path(g, a, v)
                    if not os.path.exists(pp): continue
                    txt = open(pp).read()
                    dmm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', txt, re.S)
                    if not dmm: continue
                    for cg, ca, cv in re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>\[?([^<\],]+)', dmm.group(1)):
                        if (cg, ca) in req: req[(cg, ca)].add(cv)
            for (g, a), vs in req.items():
                hi = vmax(vs)
                cur = pins.get((g, a))
                if (g, a) in forced: continue
                if cur is None and len(vs) > 1 or cur is not None and vkey(hi) > vkey(cur):
                    print(f'  highest wins {g}:{a} {sorted(vs, key=vkey)} -> pin {hi}'); pins[(g, a)] = hi; changed = True
            if not changed:
                break
            continue
        if not changed:
            print(log[-3000:]); sys.exit(1)
    # Parse TGF: nodes "id g:a:type:version:scope"
    nodes = {}
    edges = []
    sect = 0
    for line in open(f'{out}/tree.tgf'):
        line = line.rstrip('\n')
        if line == '#': sect = 1; continue
        if sect == 0:
            i, label = line.split(' ', 1); nodes[i] = label
        else:
            a, b, *_ = line.split(' '); edges.append((a, b))
    print(f'resolved {len(nodes)-1} artifacts after {it+1} runs')
    info, order, children = {}, [], {}
    idga = {}
    for i, label in nodes.items():
        p = label.split(':')
        if len(p) < 5: continue
        g, a, t, v, sc = p[0], p[1], p[2], p[3], p[4]
        idga[i] = (g, a)
        if (g, a) not in info:
            info[(g, a)] = {'v': v, 'scope': sc}; order.append((g, a))
        elif sc in ('compile', 'runtime', 'provided'):
            info[(g, a)]['scope'] = 'compile' if info[(g, a)]['scope'] == 'test' or sc == 'compile' else info[(g, a)]['scope']
    for x, y in edges:
        if x in idga and y in idga: children.setdefault(idga[x], []).append(idga[y])
    # Kahn: a library before the libraries it depends on; ties by first appearance; cycles broken by appearance
    pos = {n: i for i, n in enumerate(order)}
    indeg = {n: 0 for n in order}
    for n in order:
        for c in set(children.get(n, [])):
            if c != n: indeg[c] += 1
    topo, done = [], set()
    while len(topo) < len(order):
        ready = [n for n in order if n not in done and indeg[n] == 0]
        n = min(ready, key=pos.get) if ready else min((n for n in order if n not in done), key=pos.get)
        topo.append(n); done.add(n)
        for c in set(children.get(n, [])):
            if c != n: indeg[c] -= 1
    lines = {'main': [], 'test': []}
    def skipped(g, a):
        for sk in skips:
            sg, _, sa = sk.partition(':')
            if (g == sg or sg.endswith('*') and g.startswith(sg[:-1])) and (not sa or sa == a): return True
        return False
    for g, a in topo:
        if skipped(g, a): print(f'  skipped {g}:{a}'); continue
        v = info[(g, a)]['v']
        pp = pom_path(g, a, v)
        pk = 'jar'
        if os.path.exists(pp):
            m = re.search(r'<packaging>([^<]+)</packaging>', open(pp).read())
            if m: pk = m.group(1)
        t = {'aar': 'aar', 'pom': 'pom'}.get(pk, 'jar')
        which = 'test' if info[(g, a)]['scope'] == 'test' else 'main'
        lines[which].append((g, a, v, t))
    for which, l in lines.items():
        with open(f'{out}/lock-{which}.xml', 'w') as f:
            f.write(f'    <!-- generated by tools/lockgen.py: {len(l)} artifacts, a library before its dependencies -->\n')
            for g, a, v, t in l:
                tt = f'<type>{t}</type>' if t != 'jar' else ''
                f.write(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
        with open(f'{out}/lock-{which}.txt', 'w') as f:
            for g, a, v, t in l: f.write(f'{g}:{a}:{v}:{t}\n')
        print(which, len(l), 'artifacts,', sum(1 for x in l if x[3] == 'aar'), 'aar')
    open(f'{out}/pins.txt', 'w').write(''.join(f'pin {g}:{a}:{v}\n' for (g, a), v in sorted(pins.items())))

if __name__ == '__main__':
    if sys.argv[1] == '--meta':
        d = sys.argv[3]; os.makedirs(d, exist_ok=True)
        g, a = sys.argv[2].split(':')
        write_pom(d, [(g, a, '[0,)', 'pom', 'compile')], {})
        subprocess.run(['mvn', '-B', '-q', '-f', f'{d}/pom.xml', f'{DEPPLUGIN}:tree'], capture_output=True)
    else:
        main()
