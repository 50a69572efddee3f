import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DragonCanvas extends Canvas implements Runnable
{ public int bh; public int j; public Unit cz; public Unit[] cx; public int et,ey;  public boolean eh,ej;
  protected Image[] z;
  private boolean sound22 = true;
  int enemyIXDecstgI=-10,enemyIYDECstgI=18+6,enemyIIXDecstgI=-30,enemyIIYDECstgI=0;
  int enemyIXDecstgII=40,enemyIYDECstgII=72,enemyIIXDecstgII=41,enemyIIYDECstgII=74,enemyIIXDecstgIII=23,enemyIIYDECstgIII=36;
  int fitershiploungerX=8,levelbackg=24;
  /**
   * Draws the unit slots in two passes: units for which wu returns false first, then those for
   * which it returns true, so the second group is painted over the first.
   */
  private void smalldragon( Graphics g ) 
  { j = 0;
    // Always walks exactly 50 slots, so cx must hold at least 50 non-null entries. The loop index
    // lives in the field j because xn reads cx[j].
    while ( j < 50 )
    { if ( cx[j].ue && ! wu(cx[j].us) )
      {  switch ( cx[j].us )
        { case 0:
            if ( ! cx[j].uy ) g.drawImage ( cx[j].ub ? z[88] : z[89], cx[j].uq - 8, cx[j].uw - 8, 0 );
            else { blastsmallenemy( g,  0,  0 );  cx[j].ua++; }
            break;
          case 1:
            // ui/4%2 switches between two frames every 4 ticks. For example, ui 0 to 3 gives z[90]
            // and ui 4 to 7 gives z[91].
            if ( ! cx[j].uy ) g.drawImage ( z[90+(cx[j].ui/4%2)], cx[j].uq-12,cx[j].uw - 12, 0);
            else { blastbigenemy( g,  0,  0 ); cx[j].ua++; }
            break;
          case 2:
          case 7:
            if ( ! cx[j].uy ) g.drawImage (  z[92+(cx[j].ui/4%2)], cx[j].uq - 12, cx[j].uw - 12, 0 );
            else {blastbigenemy( g,  0,  0 ); cx[j].ua++;}
            break;
          case 5:
            if ( ! cx[j].uy ) g.drawImage (z[98+(cx[j].ui/4%2)],cx[j].uq + enemyIXDecstgI,cx[j].uw - enemyIYDECstgI,0);
            else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( -11, 5, 2, 1 ); xx( 11, 1, 3, 2 ); xx( 0, -11, 7, 1 ); xx( -6, 4, 8, 2 ); xx( 3, 4, 11, 1 ); } cx[j].ua++; eh=false; }
            break;
          case 10:
            if ( ! cx[j].uy ) g.drawImage( z[104],cx[j].uq - 8,cx[j].uw - 24,0);
            else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( 0, -8, 1, 1 ); xx( 0, 8, 3, 1 ); xx( 0, 1, 8, 1 );} cx[j].ua++;}
            break;
          case 11:
            if ( !cx[j].uy ) {  g.drawImage( z[105], cx[j].uq - 16, cx[j].uw - 16, 0 );  g.drawImage(z[119],cx[j].uq - fitershiploungerX,cx[j].uw - 8+17,0); } 
            else { blastbigenemy(g,  0,  0 );  if ( cx[j].ua == 0 ) { xx( 0, 12, 1, 2 ); xx( 0, -13, 2, 2 ); xx( 1, 4, 7, 1 ); xx( -1, -2, 9, 1 ); } cx[j].ua++; }
            break;
          case 12:
            if ( ! cx[j].uy ) { g.drawImage( z[106],cx[j].uq - 16, cx[j].uw  -48,0);
              if ( cx[j].ty == 0 ) { g.drawImage(z[111],cx[j].uq -8,cx[j].uw -8-29,0); g.drawImage(z[111],cx[j].uq -8,cx[j].uw -8-16,0); } else if ( cx[j].ty == 1 ) { g.drawImage(z[111],cx[j].uq -8,cx[j].uw -8-29,0); g.drawImage(z[110],cx[j].uq -12,cx[j].uw -12-16,0); } else if ( cx[j].ty == 2 ) g.drawImage( z[110],cx[j].uq -12,cx[j].uw -12-29,0);
            } 
            else { blastbigenemy( g,  0,  10 ); if ( cx[j].ua == 0 ) { xx( 0+3, 9-1, 1, 1 ); xx( -5+2, 4-10, 2, 1 ); xx( 0, 27-5, 5, 2 ); xx( 0, -28+5, 5, 2 ); xx( 5-3, -10+1, 8, 1 ); xx( -4, 5-5, 10, 2 ); xx( 0+1, 8-5, 12, 1 ); } cx[j].ua+=1;}
            break;
          case 15:
            if ( ! cx[j].uy ) g.drawImage(z[112],cx[j].uq -enemyIXDecstgII,cx[j].uw -enemyIYDECstgII,0);
            else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( 0+3, 39-1, 1, 2 ); xx( -5+2, 4-40, 1, 2 ); xx( 0+1, 5-3, 3, 1 ); xx( 0, 12, 5, 2 ); xx( 0, -13, 5, 2 ); xx( 5-3, -10+5, 8, 1 ); xx( -4, 5-1, 10, 1 ); xx( -1, -31, 14, 2 ); xx( 0+2, 32-2, 15, 2 ); xx( -2, -14, 17, 1 ); xx( -1+2, 12+5, 18, 1 ); } cx[j].ua+=1; eh=false; }
            break;
          case 16:
            // xn has to run before drawRotation8, because it writes the tr this draw uses, aimed
            // from this unit toward cz.
            if ( ! cx[j].uy ) { xn( cz.uq - cx[j].uq, cz.uw - cx[j].uw );  drawRotation8(g,114,cx[j].tr,cx[j].uq -12,cx[j].uw -12); } else { blastbigenemy( g,  0,  0 );  cx[j].ua++;} break;
          case 17:
            if (!cx[j].uy) g.drawImage(z[ bh!=2? 121 : 119],cx[j].uq -8,bh!=2? cx[j].uw -10 : cx[j].uw -8,0); else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 18:
          { if ( ! cx[j].uy )  g.drawImage(z[113],cx[j].uq -enemyIIXDecstgII,cx[j].uw -enemyIIYDECstgII,0); 
            else {  if (sound22) {  playSound1(0+1+1);  sound22 = false; }  blastbigenemy( g,  0,  0 ); if (cx[j].ua == 0) { 
            xx(0+6+2, 48+10, 1, 1); xx(-3, -16, 1, 2); xx(7, 86+12+14, 3, 2);xx(-1, 61+9, 4, 1); xx(0, 47+4, 5, 2);
            xx(7+2, -5+4, 5, 2); xx(2, 80, 8, 1); xx(-4+2, 37+4, 9, 2); xx(4-2, 63, 9, 2); 
            xx(-4, 100, 10, 1); xx(0, 30, 12, 2); xx(-9, 70, 14, 1); } ej=false;  cx[j].ua+=1; } 
          } break;
          case 19:
            if (!cx[j].uy) drawFlip2(g,116, 12 ,cx[j].uv ,cx[j].uq ,cx[j].uw);else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 20:
           if (!cx[j].uy) g.drawImage(z[121],cx[j].uq - 8,cx[j].uw - 8,0); else {blastsmallenemy(g, 0, 0 ); cx[j].ua+=1;} break;
          case 21: 
            if (!cx[j].uy){ xn(cz.uq - cx[j].uq, cz.uw - cx[j].uw);  g.drawImage(z[122],cx[j].uq - 12,cx[j].uw - 12,0); drawRotation8(g, 134,cx[j].tr, cx[j].uq - 12,cx[j].uw - 12); } else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 22: 
            if (!cx[j].uy){ xn(cz.uq - cx[j].uq, cz.uw - cx[j].uw);  g.drawImage(z[123],cx[j].uq - 12,cx[j].uw - 12,0); drawRotation8(g,136,cx[j].tr,cx[j].uq - 12,cx[j].uw - 12); }  else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 27:
            if (!cx[j].uy){ g.drawImage(z[131], cx[j].uq - enemyIIXDecstgIII,cx[j].uw - enemyIIYDECstgIII,0);  } else { 
                if (sound22) { playSound1(0+1+1); sound22 = false;}  blastbigenemy( g,  0,  0 ); if (cx[j].ua == 0) { 
                xx(0+12+2, 26+2, 1, 1); xx(-3-20, -16, 1, 2); xx(7, -12, 3, 2);xx(-1, 20, 4, 1); xx(20, 0, 5, 2);
                xx(7+2, -5-8, 5, 2); xx(-10-12, 0+8, 8, 1); xx(-4-8, -16-8, 9, 2); xx(2, 5+0, 9, 2); 
                xx(-4-0, 0+11, 10, 1); xx(0, 30, 12, 2); xx(-9, -12-5, 14, 1); }  cx[j].ua+=1; ej=false;}
            break;
          case 28:  
            if (!cx[j].uy){ xn(cz.uq - cx[j].uq, cz.uw - cx[j].uw);  drawRotation8(g,132, cx[j].tr, cx[j].uq-12,cx[j].uw-12); } else {blastbigenemy( g,  0,  0 );  cx[j].ua+=1;} break;
    } if (cx[j].un) { g.drawImage(z[61+(cx[j].um/2) ] , cx[j].uq + cx[j].tw-8, cx[j].uw + cx[j].te - 12 ,0); 
                                 cx[j].um++; if (cx[j].um>7) { cx[j].un = false; cx[j].tq=0; cx[j].um=0;  } } } j+=1;  }

    // Second pass; j is reset because the first pass left it at 50.
    j = 0;
    while ( j < 50 )
    { if ( cx[j].ue && wu(cx[j].us) )
      {  switch ( cx[j].us )
        { case 3:
          case 8:
            // ui below 4 or from 8 to 11 shows z[94]; otherwise z[95] is shown.
            if ( ! cx[j].uy ) {  if ((cx[j].ui ) < 4) g.drawImage(z[94],cx[j].uq - 16,cx[j].uw - 12,0); else if ((cx[j].ui) < 8) g.drawImage(z[95],cx[j].uq - 16,cx[j].uw - 12,0); else if ((cx[j].ui) < 12) g.drawImage(z[94],cx[j].uq - 16,cx[j].uw - 12,0); else g.drawImage(z[95],cx[j].uq - 16,cx[j].uw - 12,0); } 
            else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 4: 
            if (!cx[j].uy) { if (cx[j].ui < 7)  g.drawImage(z[96],cx[j].uq - 12,cx[j].uw -8,0); else g.drawImage(z[97],cx[j].uq - 12,cx[j].uw -8,0);
                                         if ( cx[j].ub ) if (cx[j].ui %4 < 2) { g.drawImage(z[77],cx[j].uq + 10 - 8, cx[j].uw + 5- 8,0); g.drawImage(z[77],cx[j].uq - 10-8,cx[j].uw + 5 - 8,0); } else  { drawRotate90 ( g, 77,cx[j].uq + 10 - 8, cx[j].uw + 5- 8 ); drawRotate90 ( g, 77,cx[j].uq - 10-8,cx[j].uw + 5 - 8 );} } else {cx[j].ua+=1; blastsmallenemy( g,  0,  0 ); }break;
          case 6:
            // This case advances its own ui modulo 16 while drawing, so the frame changes every 8
            // draws.
            if ( ! cx[j].uy ) { cx[j].ui++; cx[j].ui = (cx[j].ui)%16; drawMirror(g, 100+(cx[j].ui/8%2),cx[j].uq - levelbackg*3 - enemyIIXDecstgI,cx[j].uw - levelbackg*3 - enemyIIYDECstgI,0);}
            else { if (sound22) { playSound1(0+1+1); sound22 = false; }
             blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ){ xx( -7-4, 0+3, 1, 1 ); xx( 7+4, 4-5, 2, 2 ); xx( 0, 4+3, 7, 1 ); xx( -6, 5-9, 8, 2 ); xx( 3, 5-9, 11, 1 ); } cx[j].ua+=1; ej=false;} break;
          case 13:
          case 14:
          case 25:if ( ! cx[j].uy ) g.drawImage(z[107],cx[j].uq - 16, cx[j].uw - 12,0);
                  else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 24:
            if ( ! cx[j].uy ) drawRotation8( g, 127,cx[j].ty,cx[j].uq -16,cx[j].uw -16);
            else { blastbigenemy( g,  0,  0 ); cx[j].ua+=1; }
            break;
          case 23:
          case 51:
            if ( ! cx[j].uy ) g.drawImage(z[124+cx[j].ty],cx[j].uq - 16, cx[j].uw - 12,0);
            else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 26: 
            if (!cx[j].uy){ drawMirror(g,(129+(cx[j].ui%2)) ,cx[j].uq - 40, cx[j].uw - 32, 40); } else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( 0+6+2, 48+10, 1, 1 ); xx( -3, -16, 1, 2 ); xx( 15+12, 12, 3, 2 ); xx( -21, 15, 4, 1 ); xx( 0, 23, 5, 2 ); xx( 5, -15, 5, 2 ); xx( 2, 0, 8, 1 ); xx( -4+2, 37+4, 9, 2 ); xx( 14, 15, 9, 2 ); xx( -14, 12, 10, 1 ); xx( 1, 7, 12, 2 ); xx( -9, 18, 14, 1); xx( 3+6, 18, 15, 1 ); } cx[j].ua+=1; eh=false;}
            break; 
    } if (cx[j].un) { if (cx[j].us !=46 || cx[j].ty == 0) g.drawImage(z[61+(cx[j].um/2) ] , cx[j].uq + cx[j].tw-8, cx[j].uw + cx[j].te - 12 ,0); 
                                 cx[j].um++; if (cx[j].um>7) { cx[j].un = false; cx[j].tq=0; cx[j].um=0;  } } } j+=1;  }
  }
 // Picks one of eight facing directions of the current unit toward the offset (dx, dy)
 private void xn( int dx, int dy )
 { if ( dx < 0  ) { et = -1; dx = 0 - dx;  } else {et = 1; }
   if ( dy < 0  ) { ey = -1; dy = 0 - dy;  } else { ey = 1; }
   // Within the first quadrant, dy/dx >= 2.5 gives 0, dy/dx >= 0.4 gives 7, and anything flatter
   // gives 6. For example, dx 10, dy 3: 6 < 50, and 15 < 20, so tr is 6.
   if ( 2 * dy >= 5 * dx )  cx[j].tr = 0;
   else if ( 5 * dy >= 2 * dx ) cx[j].tr = 7;
   else  cx[j].tr = 6;
   // Mirrors horizontally: 0 stays 0, 7 becomes 1, 6 becomes 2. So dx -10, dy 3 gives 2.
   if ( et == -1 ) cx[j].tr =( (2*4) - cx[j].tr ) % 8;
   // Mirrors vertically after the horizontal mirror, via (12 - tr) % 8: 0 becomes 4, 1 becomes 3,
   // 2 stays 2, 7 becomes 5, 6 stays 6. The order matters, since this step uses the already
   // mirrored value.
   if ( ey == -1 ) cx[j].tr = ( (2*4) - cx[j].tr + 4 ) % 8;
 }
}
